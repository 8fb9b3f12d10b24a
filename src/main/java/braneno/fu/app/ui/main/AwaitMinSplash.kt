/*
 * Suspends the calling coroutine for 800 milliseconds, then returns.
 */
package braneno.fu.app.ui.main

import kotlinx.coroutines.delay

internal suspend fun awaitMinSplash() {
    delay(800)
}
