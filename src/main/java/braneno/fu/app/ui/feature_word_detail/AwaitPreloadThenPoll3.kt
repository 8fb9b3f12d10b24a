/*
 * Calls n on the held signal when invoked; the scope argument is not used.
 */
package braneno.fu.app.ui.feature_word_detail

import kotlinx.coroutines.CoroutineScope

private class AwaitPreloadThenPoll3(
    private val signal: kotlinx.coroutines.p,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        signal.n()
    }
}
