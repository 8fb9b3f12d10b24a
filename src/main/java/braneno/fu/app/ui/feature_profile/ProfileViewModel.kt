package braneno.fu.app.ui.feature_profile

import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import app.common.ApiError
import app.common.AuthSuccess
import kotlinx.coroutines.launch
import braneno.fu.app.data.repository.impl.AuthRepositoryImpl

class ProfileViewModel : BaseViewModel() {

    fun uploadAvatar(fileName: String, mimeType: String, bytes: ByteArray,
                     onResult: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            // Set before the upload starts, inside the coroutine.
            savingFlag.value = true
            try {
                logger.i { "start avatar upload fileName=$fileName mimeType=$mimeType bytes=${bytes.size}" }
                // The cast throws if authRepository is another implementation; the catch below
                // turns that into a failed result.
                val result = (authRepository as AuthRepositoryImpl).uploadAvatar(fileName, mimeType, bytes)
                when (result) {
                    is AuthSuccess -> {
                        logger.i { "avatar upload success avatarUrl=${result.avatarUrl}" }
                        onResult(true, "头像已更新")
                    }
                    is ApiError -> {
                        Logger.w(
                            "avatar upload failed code=${result.code} message=${result.message}",
                            tag = "ProfileViewModel"
                        )
                        // A blank server message falls back to the fixed failure text, so the
                        // callback never gets an empty string.
                        onResult(false, result.message.ifBlank { "头像上传失败" })
                    }
                }
            } catch (error: Exception) {
                Logger.e("avatar upload crashed", error, tag = "ProfileViewModel")
                onResult(false, error.message ?: "头像上传失败")
            } finally {
                // Runs on success, on an ApiError and after a caught exception alike, so the
                // saving flag never stays set once the upload ends.
                savingFlag.value = false
            }
        }
    }
}
