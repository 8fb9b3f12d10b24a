/*
 * Writes the remaining defense time into the produced state every 200 ms until the session
 * finishes or the time reaches zero.
 */
package braneno.fu.app.ui.feature_review

import braneno.app.ui.feature_review.DefenseSession

import androidx.compose.runtime.ProduceStateScope
import coil3.network.g
import kotlinx.coroutines.delay

suspend fun ProduceStateScope<Long>.updateOverallDefenseRemaining(session: DefenseSession) {
    while (!session.isFinished) {
        val elapsed = g.r() - session.startedAt
        // Overall time limit of 45 seconds, counted down in milliseconds
        value = (45_000L - elapsed).coerceAtLeast(0L)
        // An elapsed value of 46,000 clamps to 0, which ends the loop.
        if (value == 0L) {
            break
        }
        delay(200)
    }
}
