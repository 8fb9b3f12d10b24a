package guard

import android.content.Context
import android.content.Intent

/** Refuses intents that ad SDK code starts towards other apps (store jumps, deep links) from the host activity. */
object IntentGuard {
    private val adSdkPrefixes = listOf(
        "com.qq.e.", "com.bytedance.sdk.openadsdk.", "com.bytedance.pangle.", "com.bytedance.msdk.",
        "com.kwad.", "com.sigmob.", "com.baidu.mobads.", "com.umeng.union.",
    )

    fun canStart(context: Context, intent: Intent?): Boolean {
        if (intent == null) return false
        val target = intent.component?.packageName ?: intent.`package`
        // Intents aimed at this app's own package always pass, whatever code started them.
        if (target == context.packageName) return true
        // Capturing the stack on each call, any frame whose class name starts with a listed prefix
        // refuses the intent.
        return Throwable().stackTrace.none { frame -> adSdkPrefixes.any { frame.className.startsWith(it) } }
    }
}
