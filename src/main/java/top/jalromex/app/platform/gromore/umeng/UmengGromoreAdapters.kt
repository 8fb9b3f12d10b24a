/*
 * Shared helpers for the Umeng adapters: an image loader for native ad views, a builder that turns
 * a GroMore slot and Umeng slot id into a Umeng request config, and dp-to-pixel conversion.
 */
package top.jalromex.app.platform.gromore.umeng

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.bytedance.sdk.openadsdk.AdSlot
import com.umeng.union.api.UMAdConfig
import java.net.HttpURLConnection
import java.net.URL

/**
 * 在后台线程下载图片，成功后回到 ImageView 所在线程设置图片；下载失败时忽略。
 */
internal fun loadImage(url: String, imageView: ImageView) {
    if (url.isBlank()) return
    // Each call starts its own thread. A connect, read or decode error, or a null bitmap from
    // decodeStream, leaves the ImageView unchanged.
    Thread {
        runCatching {
            val connection = (URL(url).openConnection() as HttpURLConnection).apply {
                connectTimeout = 2500
                readTimeout = 2500
            }
            connection.inputStream.use { input ->
                BitmapFactory.decodeStream(input)
            }
        }.getOrNull()?.let { bitmap ->
            imageView.post { imageView.setImageBitmap(bitmap) }
        }
    }.start()
}

/**
 * 用户标识和自定义数据直接透传到 Umeng，为空时传空字符串。
 */
internal fun buildConfig(
    slotId: String,
    slot: AdSlot,
): UMAdConfig {
    return UMAdConfig.Builder()
        .setSlotId(slotId)
        .setUserId(slot.userID.orEmpty())
        .setCustomData(slot.userData.orEmpty())
        .build()
}

internal fun Context.dp(value: Int): Int {
    // Adds 0.5 before truncating, so the result rounds to the nearest pixel: 10 dp at density 2.75
    // gives 27.5 + 0.5 = 28.
    return (value * resources.displayMetrics.density + 0.5f).toInt()
}

private const val DEFAULT_SPLASH_TIMEOUT_MS = 3500

private const val ERROR_EMPTY_SLOT = 10001

private const val ERROR_LOAD_FAIL = 10002
