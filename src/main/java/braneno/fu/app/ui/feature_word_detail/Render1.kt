/*
 * Continuation for render: on resume it stores the result, sets the sign bit of label and calls
 * render again with its ten parameters set to null, 0f or false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package braneno.fu.app.ui.feature_word_detail

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Re-enters WordDetailGroMoreFeedAdLoader.render on resume; the sign bit of label marks the re-entry.
private class Render1(
    private val loader: WordDetailGroMoreFeedAdLoader,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // The order is null, null, 0f, null, null, three false flags, null and null, then this as
        // the continuation; render's return value is passed back unchanged.
        return loader.render(
            null,
            null,
            0f,
            null,
            null,
            false,
            false,
            false,
            null,
            null,
            this,
        )
    }
}
