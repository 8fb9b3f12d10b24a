/*
 * Publishes the milliseconds left in a defense, counted from the session's start, every 200 ms
 * until the session finishes or the time runs out.
 */
package braneno.fu.app.ui.feature_review

import braneno.app.ui.feature_review.DefenseSession

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
private suspend fun ProduceStateScope<Long>.updateDefenseRemaining(
    session: DefenseSession
) {
    while (!session.isFinished) {
        // startedAt is subtracted from epoch milliseconds, so it must be held in the same unit.
        val elapsed = Clock.System.now().toEpochMilliseconds() - session.startedAt
        // The defense lasts 45 seconds; the remaining time never goes below zero.
        value = (45000L - elapsed).coerceAtLeast(0L)
        // Breaking at zero leaves 0 as the last value; for example, 46000 ms elapsed gives -1000,
        // which is clamped to 0.
        if (value == 0L) break
        delay(200L)
    }
}
