/*
 * Publishes the time since startedAt as text with one decimal place, refreshed every 100 ms.
 */
package braneno.fu.app.ui.feature_review

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
private suspend fun ProduceStateScope<String>.updateElapsedText(
    stop: Boolean,
    startedAt: Long
) {
    // stop is a fixed parameter, so the loop runs until its coroutine is cancelled, or not at all
    // if stop starts true.
    while (!stop) {
        val elapsed = Clock.System.now().toEpochMilliseconds() - startedAt
        // Integer division drops to tenths first: 1234 ms gives 12, shown as 1.2s.
        value = "${(elapsed / 100) / 10f}s"
        delay(100L)
    }
}
