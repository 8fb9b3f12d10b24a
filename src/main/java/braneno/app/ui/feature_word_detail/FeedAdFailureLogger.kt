package braneno.app.ui.feature_word_detail

import kotlin.jvm.internal.Ref

/**
 * Builds a failure log message lazily, so the elapsed time is measured when the message is read
 * rather than when the logger is created. The error is read through a shared reference at that
 * moment too, and a null error or message gives an empty text.
 */
internal class FeedAdFailureLogger(
    private val adRequest: FeedAdConfig,
    private val startMillis: Long,
    private val errorRef: Ref.ObjectRef<Throwable?>
) : () -> String {
    override fun invoke(): String {
        val durationMs = System.currentTimeMillis() - startMillis
        return buildString {
            append("Word detail feed ad request end failed unitId=")
            append(adRequest.feedId)
            append(" durationMs=")
            append(durationMs)
            append(" error=")
            append(errorRef.element?.message.orEmpty())
        }
    }
}
