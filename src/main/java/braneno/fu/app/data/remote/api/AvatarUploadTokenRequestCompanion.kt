/*
 * Exposes serializer(), which returns the shared AvatarUploadTokenRequestSerializer singleton that
 * encodes and decodes AvatarUploadTokenRequest.
 */
package braneno.fu.app.data.remote.api

import kotlinx.serialization.KSerializer

public object AvatarUploadTokenRequestCompanion {
    public fun serializer(): KSerializer<AvatarUploadTokenRequest> = AvatarUploadTokenRequestSerializer
}
