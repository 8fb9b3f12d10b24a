package braneno.app.ui.common

import java.util.Locale
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

object ToastBus {
    /**
     * Holds up to 32 pending messages; when full the oldest is dropped, so tryEmit does not
     * suspend.
     */
    val messages: MutableSharedFlow<String> = MutableSharedFlow(
        extraBufferCapacity = 32,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    // Messages are only emitted while this is true.
    @Volatile
    var enabled: Boolean = false

    /**
     * Returns false when the trimmed message is blank, the bus is disabled, or tryEmit fails.
     */
    private val shownOnce = java.util.Collections.synchronizedSet(HashSet<String>())

    /** Whether a one-time [message] was already shown; the first call marks it shown and answers false. */
    fun wasShown(message: String): Boolean = !shownOnce.add(message)

    fun emitMessage(message: String): Boolean {
        var msg = message.trim()
        val normalized = msg.lowercase(Locale.ROOT)
        // 隐藏数据库层原始异常文案
        if ("sql: no rows in result set" in normalized ||
            "no rows in result set" in normalized
        ) {
            msg = "数据不存在或已失效"
        }
        // Checked after the replacement, so a rewritten message is still dropped when disabled.
        if (msg.isBlank() || !enabled) {
            return false
        }
        return messages.tryEmit(msg)
    }
}
