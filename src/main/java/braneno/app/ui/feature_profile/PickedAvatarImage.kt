/*
 * Carries a picked avatar image's file name, MIME type and raw bytes.
 */
package braneno.app.ui.feature_profile

data class PickedAvatarImage(val fileName: String, val mimeType: String, val bytes: ByteArray)
