/*
 * Backs a reflective proxy for some listener interface. Each call checks the method name, posts a
 * runnable built from the view, tag, action and loader onto the view's message queue when the name
 * looks like a selection or close event, and then returns a neutral value that fits the method's
 * return type.
 */
package braneno.app.ui.feature_word_detail

import android.widget.FrameLayout
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * 代理回调：遇到选择或关闭类方法时投递关闭处理，其余方法只返回返回类型的默认值。
 */
internal class DismissProxyHandler(
    private val view: FrameLayout,
    private val tag: String,
    private val onDismissAction: () -> Unit,
    private val handler: WordDetailGroMoreFeedAdLoader
) : InvocationHandler {
    override fun invoke(
        proxy: Any?,
        method: Method,
        args: Array<out Any?>?
    ): Any? {
        val name = method.name
        // The checks ignore case, so names such as onClosed or closeAd also match through the
        // contains test. Matching is by name only, never by arguments.
        if (
            name.equals("onSelected", ignoreCase = true) ||
            name.equals("onDismiss", ignoreCase = true) ||
            name.equals("onClose", ignoreCase = true) ||
            name.contains("close", ignoreCase = true)
        ) {
            view.post(androidx.work.impl.c(view, tag, onDismissAction, handler))
        }
        // A proxy method with a primitive return type cannot return null without a
        // NullPointerException, so each primitive gets its zero value. Void and object types get
        // null.
        return when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            java.lang.Byte.TYPE -> 0.toByte()
            java.lang.Short.TYPE -> 0.toShort()
            Integer.TYPE -> 0
            java.lang.Long.TYPE -> 0L
            java.lang.Float.TYPE -> 0f
            java.lang.Double.TYPE -> 0.0
            java.lang.Character.TYPE -> 0.toChar()
            else -> null
        }
    }
}
