/*
 * Bundles several profile-screen callbacks into one Function1, where the constructor's kind picks
 * the branch and owner and arg are cast to the types that branch expects. The event passed to
 * invoke is the callback's own argument. Kinds 0 and 2 hand work to a CoroutineScope, kind 1
 * starts an avatar upload, and kind 3 turns a picked content Uri into a PickedAvatarImage. Any
 * other kind emits list items. Because every branch casts with as, pairing a kind with owner or
 * arg of the wrong type throws a ClassCastException when invoke runs.
 */
package braneno.app.ui.feature_profile

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logging.Logger2
import braneno.fu.app.data.local.db.entity.ReceivedMessageEntity
import braneno.app.ui.common.IndexedListAccessor
import braneno.app.ui.common.ListItemLambda

/**
 * Profile screen callbacks; [kind] selects the handler.
 */
internal class  ProfileDispatchLambda(kind: Int, owner: Any, arg: Any) : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?> {
  private val arg: kotlin.Any
  private val kind: kotlin.Int
  private val owner: kotlin.Any
  init {
    this.kind = kind
    this.owner = owner
    this.arg = arg
  }

  override operator fun invoke(event: kotlin.Any?): kotlin.Any? {
    when (kind) {
      0 -> {
        val scope = owner as CoroutineScope
        val viewModel = arg as LearningSettingsViewModel
        val value = event as Int
        // The update runs as a coroutine in scope, so invoke returns at once without waiting for
        // it.
        scope.launch {
          viewModel.updateAutoMasterThreshold(value)
        }
        return Unit
      }
      1 -> {
        val viewModel = owner as ProfileViewModel
        val onMessage = arg as (String) -> Unit
        val picked = event as PickedAvatarImage
        Logger2.debug(
          "ProfileFragment",
          "avatar image selected fileName=${picked.fileName} mimeType=${picked.mimeType} bytes=${picked.bytes.size}",
        )
        // The upload callback's first argument is dropped, and only its message string reaches
        // onMessage.
        viewModel.uploadAvatar(picked.fileName, picked.mimeType, picked.bytes) { _, message -> onMessage(message) }
        return Unit
      }
      2 -> {
        val scope = owner as CoroutineScope
        val viewModel = arg as ProfileMessageInboxViewModel
        val message = event as ReceivedMessageEntity
        scope.launch {
          profileMessageInboxRouteAction(viewModel, message)
        }
        return Unit
      }
      3 -> {
        val resolver = owner as ContentResolver
        val onPicked = arg as (PickedAvatarImage) -> Unit
        val uri = event as Uri?
        if (uri != null) {
          // When the resolver reports no type, the image is treated as JPEG, which also decides
          // the fallback extension below.
          val mimeType = resolver.getType(uri) ?: "image/jpeg"
          // If the stream can't be opened, the branch returns without calling onPicked, so no
          // image is produced.
          val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return Unit
          val candidateFileName = resolver.query(uri, null, null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
          }.orEmpty()
          // A blank or missing display name falls back to a name from the lowercased MIME type.
          // For example, "image/PNG" gives "avatar.png", and "image/gif" gives "avatar.jpg".
          val fileName = candidateFileName.ifBlank {
            "avatar." + when (mimeType.lowercase(Locale.ROOT)) {
              "image/png" -> "png"
              "image/webp" -> "webp"
              else -> "jpg"
            }
          }
          Logger2.debug("AvatarPicker", "picked avatar fileName=$fileName mimeType=$mimeType bytes=${bytes.size}")
          onPicked(
            PickedAvatarImage(
              fileName = fileName,
              mimeType = mimeType,
              bytes = bytes,
            ),
          )
        }
        return Unit
      }
      else -> {
        // Any kind other than 0 to 3 emits the mastery threshold chips into the LazyListScope
        // passed as event.
        val availableIds = owner as LearningSettingsUiState
        val onOpen = arg as (Int) -> Unit
        val ids = event as LazyListScope
        val items = goalCounts

        @Suppress("UNCHECKED_CAST")
        ids.items(
          items.size,
          null,
          IndexedListAccessor(items, 1),
          composableLambdaInstance(802480018, true, ListItemLambda(items, availableIds, onOpen, 1))
            as @Composable LazyItemScope.(Int) -> Unit,
        )
        return Unit
      }
    }
  }
}
