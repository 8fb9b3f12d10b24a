@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package braneno.fu.app.ui.feature_vocabulary

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Body of a flatMapLatest transform: each new userId switches the downstream to that user's
 * profile flow, or to a single null when there is no usable id.
 */
class ObserveSessionBoundFlowsFlatMapLatest3(
    completion: Continuation<Any?>?,
    private val viewModel: VocabularyViewModel,
) : SuspendLambda(3, completion), Function3<FlowCollector<Any?>?, Any?, Continuation<Any?>?, Any?> {
    private var collector: FlowCollector<Any?>? = null
    private var userId: Any? = null
    private var label: Int = 0

    override fun invoke(
        flowCollector: FlowCollector<Any?>?,
        userId: Any?,
        continuation: Continuation<Any?>?
    ): Any? {
        // A fresh instance per call keeps concurrent transforms from sharing collector, userId or
        // label state.
        val lambda = ObserveSessionBoundFlowsFlatMapLatest3(continuation, viewModel)
        lambda.collector = flowCollector
        lambda.userId = userId
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val flowCollector = collector!!
                val userId = userId as String?
                val profileFlow = if (!userId.isNullOrBlank()) {
                    viewModel.userProfileDao.observeByUserId(userId)
                } else {
                    flow {
                        emit(null)
                    }
                }
                // Fields are cleared before suspending so the collector and id are not held while
                // emitAll runs.
                collector = null
                this.userId = null
                label = 1
                // This lambda is resumed with label 1 once emitAll completes.
                val emitAllStep: suspend () -> Unit = { flowCollector.emitAll(profileFlow) }
                if (emitAllStep.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Resuming with a failure rethrows it here, so errors from emitAll propagate to the
            // flow.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
