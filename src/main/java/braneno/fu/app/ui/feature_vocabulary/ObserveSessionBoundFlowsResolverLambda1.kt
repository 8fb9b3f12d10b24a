@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package braneno.fu.app.ui.feature_vocabulary

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Combine transform that ignores both inputs and only re-runs the session resolution each time
 * either value changes.
 */
internal class ObserveSessionBoundFlowsResolverLambda1(
    private val viewModel: VocabularyViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<String?, String?, Continuation<Any?>?, Any?> {
    private var label: Int = 0

    override fun invoke(
        first: String?,
        second: String?,
        continuation: Continuation<Any?>?
    ): Any? {
        val lambda = ObserveSessionBoundFlowsResolverLambda1(viewModel, continuation)
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Any label other than 0 means resume was called on an instance never started through
        // invoke.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        // The resolver's result, whether a value or COROUTINE_SUSPENDED, is returned unchanged to
        // the caller.
        return viewModel.sessionResolver.resolve()
    }
}
