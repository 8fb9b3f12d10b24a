/*
 * One callable whose behaviour depends on kind. Kind 0 fills a lazy list with the inbox messages,
 * and any other kind handles a notification permission result. The constructor arguments are
 * untyped and are cast in each branch, so target and extra must match the chosen kind or the casts
 * throw.
 */
package braneno.app.ui.feature_profile

import androidx.compose.foundation.lazy.LazyListScope
import braneno.ads.app.platform.PlatformNotificationController
import braneno.app.ui.common.IndexedListAccessor
import braneno.app.ui.common.ListItemLambda
import braneno.app.ui.common.SwitchLambda

internal class ProfileSettingsLambda(private val target: Any?, private val callback: (Any?) -> Unit, private val extra: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val inbox = target as ProfileMessageInboxUiState
                @Suppress("UNCHECKED_CAST")
                val itemAction = extra as (Any?) -> Unit
                val scope = value as LazyListScope
                val messages = inbox.messages
                val keySelector = SwitchLambda(7)
                // Key, content type and row content are all built over the same message list, and
                // count is messages.size, so each index stays in range; Compose requires the keys
                // to be unique.
                scope.items(
                    count = messages.size,
                    key = IndexedItemMapper(keySelector, messages, 0) as (Int) -> Any,
                    contentType = IndexedListAccessor(messages, 2),
                    itemContent = { index -> ListItemLambda(messages, callback, itemAction, 2)(this, index) }
                )
            }
            else -> {
                val platformNotificationController = target as PlatformNotificationController
                val vm = extra as ProfileSettingsNotificationViewModel
                val granted = value as Boolean
                // On both outcomes the controller is told first, then the view model is synced
                // from it, and then callback gets the message.
                if (granted) {
                    platformNotificationController.onPermissionGranted()
                    syncNotificationPermissionState(vm, platformNotificationController)
                    callback("通知权限已开启")
                } else {
                    platformNotificationController.onPermissionDenied()
                    syncNotificationPermissionState(vm, platformNotificationController)
                    callback("通知权限未开启，请在系统设置中开启")
                }
                Unit
            }
        }
    }
}
