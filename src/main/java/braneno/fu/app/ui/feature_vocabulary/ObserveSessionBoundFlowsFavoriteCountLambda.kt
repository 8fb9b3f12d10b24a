@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package braneno.fu.app.ui.feature_vocabulary

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.update

/**
 * Collector step that copies each emitted favorite count into uiState.
 */
internal class ObserveSessionBoundFlowsFavoriteCountLambda(
    private val viewModel: VocabularyViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Int, Continuation<Any?>, Any?> {
    var count: Int = 0
    private var label: Int = 0

    override fun invoke(count: Int, continuation: Continuation<Any?>): Any? {
        return (create(count, continuation) as ObserveSessionBoundFlowsFavoriteCountLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        val count = this.count
        // update retries the copy under contention, so concurrent writers to uiState do not
        // overwrite each other.
        viewModel.uiState.update { current ->
            current.copy(favoriteCount = count)
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ObserveSessionBoundFlowsFavoriteCountLambda(viewModel, completion as Continuation<Any?>)
        // Going through Number lets a boxed Integer or other numeric type arrive; a Long or Double
        // is truncated to Int.
        lambda.count = (value as Number).toInt()
        return lambda
    }
}
