/*
 * Exposes serializer(), which returns the shared AvatarUploadResponseSerializer singleton for
 * AvatarUploadResponse.
 */
package braneno.fu.app.data.remote.api

import kotlinx.serialization.KSerializer

public object AvatarUploadResponseCompanion {
    public fun serializer(): KSerializer<AvatarUploadResponse> = AvatarUploadResponseSerializer
}
