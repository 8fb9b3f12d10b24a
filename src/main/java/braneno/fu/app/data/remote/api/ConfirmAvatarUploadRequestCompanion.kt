/*
 * Exposes serializer(), which returns the shared ConfirmAvatarUploadRequestSerializer singleton
 * that encodes and decodes ConfirmAvatarUploadRequest.
 */
package braneno.fu.app.data.remote.api

import kotlinx.serialization.KSerializer

public object ConfirmAvatarUploadRequestCompanion {
    public fun serializer(): KSerializer<ConfirmAvatarUploadRequest> = ConfirmAvatarUploadRequestSerializer
}
