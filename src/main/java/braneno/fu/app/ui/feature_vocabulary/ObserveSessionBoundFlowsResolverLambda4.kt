@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package braneno.fu.app.ui.feature_vocabulary

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Same shape as ObserveSessionBoundFlowsResolverLambda1: both inputs are unused and each change
 * triggers sessionResolver.resolve().
 */
internal class ObserveSessionBoundFlowsResolverLambda4(
    private val viewModel: VocabularyViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<String?, String?, Continuation<Any?>?, Any?> {
    private var label: Int = 0

    override fun invoke(
        first: String?,
        second: String?,
        continuation: Continuation<Any?>?
    ): Any? {
        val lambda = ObserveSessionBoundFlowsResolverLambda4(viewModel, continuation)
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A nonzero label means this instance was resumed without first going through invoke.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        return viewModel.sessionResolver.resolve()
    }
}
