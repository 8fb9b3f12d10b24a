/*
 * Runs as a hand-built resumable suspend function. invoke creates a fresh instance that holds the
 * collector and value array, then drives invokeSuspend. The label field records how far
 * invokeSuspend has got. At label 0 it reads the array, clears the stored references and starts
 * the emit with this instance as its continuation. If emit suspends, resumption re-enters
 * invokeSuspend at label 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package braneno.app.ui.feature_vocabulary

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

/**
 * Combine transform that turns six counts into one LevelProgressCounts and emits it.
 */
class ObserveSessionBoundFlowsCombineLambda(
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<FlowCollector<Any?>?, Array<Any?>?, Continuation<Any?>?, Any?> {
    private var collector: FlowCollector<Any?>? = null
    private var values: Array<Any?>? = null
    /**
     * Step marker: 0 before the emit starts and 1 once it has been started.
     */
    private var label: Int = 0

    override fun invoke(
        flowCollector: FlowCollector<Any?>?,
        currentLevelCounts: Array<Any?>?,
        continuation: Continuation<Any?>?
    ): Any? {
        // Each call gets its own instance, so separate combine emissions never share collector,
        // values or label.
        val lambda = ObserveSessionBoundFlowsCombineLambda(continuation)
        lambda.collector = flowCollector
        lambda.values = currentLevelCounts
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val flowCollector = collector!!
                @Suppress("UNCHECKED_CAST")
                val currentLevelCounts = values as Array<Int>
                // The array needs at least six elements in this order, or indexing throws
                // ArrayIndexOutOfBoundsException.
                val levelProgressCounts = LevelProgressCounts(
                    currentLevelCounts[0], currentLevelCounts[1], currentLevelCounts[2],
                    currentLevelCounts[3], currentLevelCounts[4], currentLevelCounts[5],
                )
                // References are dropped before suspending so the array is not retained during
                // emit.
                collector = null
                values = null
                // Set before starting emit so that a later resume enters branch 1 instead of
                // repeating branch 0.
                label = 1
                // This lambda is resumed with label 1 once the emit completes.
                val emitStep: suspend () -> Unit = { flowCollector.emit(levelProgressCounts) }
                if (emitStep.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Resumption after emit rethrows any downstream failure, such as cancellation.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached when emit completes without suspending, and also after a successful resume at
        // label 1.
        return Unit
    }
}
