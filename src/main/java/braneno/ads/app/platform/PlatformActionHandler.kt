package braneno.ads.app.platform

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import co.touchlab.kermit.Logger
import braneno.app.ui.common.ToastBus

/**
 * ToastBus gets the message first; the platform Toast appears only when emitMessage reports that the
 * bus did not take it.
 */
internal fun toastMessageHandler(context: Context): (String) -> Unit = { message ->
    if (!ToastBus.emitMessage(message)) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Empty or whitespace-only input does nothing. Surrounding spaces are trimmed before parsing.
 */
internal fun externalUrlHandler(context: Context): (String) -> Unit = { rawUrl ->
    val url = rawUrl.trim()
    if (url.isNotEmpty()) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // NEW_TASK is needed because the context may not be an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (error: ActivityNotFoundException) {
            Logger.w("PlatformUi") { "no browser to open $url: ${error.message}" }
            if (!ToastBus.emitMessage("当前设备无法打开该链接")) {
                Toast.makeText(context, "当前设备无法打开该链接", Toast.LENGTH_LONG).show()
            }
        }
    }
}

internal fun shareImageHandler(context: Context): (PageShareRequest) -> Unit = { request ->
    val activity = context as? Activity
    if (activity != null && !activity.isFinishing) {
        val labels = arrayOf("微信好友", "朋友圈", "生成海报", "复制文字", "更多分享")
        AlertDialog.Builder(activity)
            .setTitle(request.chooserTitle)
            .setItems(labels, ShareDialogClickListener(activity, request))
            .show()
    } else {
        // Without a usable activity the dialog cannot be shown, so fall back to plain text sharing.
        shareAsText(context, request)
    }
}
