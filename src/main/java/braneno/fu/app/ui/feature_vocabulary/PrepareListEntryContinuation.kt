@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package braneno.fu.app.ui.feature_vocabulary

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for prepareListEntry, storing its locals across suspension points.
 */
internal class PrepareListEntryContinuation(
    private val viewModel: VocabularyViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedValue0: Any? = null

    var savedValue1: Any? = null

    var savedValue2: Any? = null

    var savedValue3: Any? = null

    var savedInt: Int = 0

    var label: Int = 0

    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resume; placeholder null and 0 arguments are ignored because the
        // state lives in this object.
        label = label or Int.MIN_VALUE
        return viewModel.prepareListEntry(null, 0, this)
    }
}
