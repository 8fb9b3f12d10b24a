/*
 * Continuation for loadFromPoolOrRequest: on resume it saves the result and calls the loader again
 * with null, 0f, null and two false flags, then itself as the last argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package braneno.fu.app.ui.feature_word_detail

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Re-enters WordDetailGroMoreFeedAdLoader.loadFromPoolOrRequest on resume; the sign bit of label marks the re-entry.
private class LoadFromPoolOrRequest1(
    private val loader: WordDetailGroMoreFeedAdLoader,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit changes, so a label of 2 turns into Int.MIN_VALUE + 2 and its low bits
        // survive.
        label = label or Int.MIN_VALUE
        return loader.loadFromPoolOrRequest(null, 0f, null, false, false, this)
    }
}
