/*
 * Exposes serializer(), which returns the shared AvatarUploadTokenResponseSerializer singleton
 * that encodes and decodes AvatarUploadTokenResponse.
 */
package braneno.fu.app.data.remote.api

import kotlinx.serialization.KSerializer

public object AvatarUploadTokenResponseCompanion {
    public fun serializer(): KSerializer<AvatarUploadTokenResponse> = AvatarUploadTokenResponseSerializer
}
