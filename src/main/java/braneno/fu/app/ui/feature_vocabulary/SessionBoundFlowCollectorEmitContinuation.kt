@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package braneno.fu.app.ui.feature_vocabulary

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for SessionBoundFlowCollector.emit, holding its locals and label across
 * suspensions.
 */
class SessionBoundFlowCollectorEmitContinuation(
    private val sessionBoundFlowCollector: SessionBoundFlowCollector,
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
        // Setting the sign bit tells emit that it is being resumed, so it reuses this object
        // instead of creating a new continuation.
        label = label or Int.MIN_VALUE
        return sessionBoundFlowCollector.emit(null as? Any, this)
    }
}
