/*
 * Applies each emitted LevelProgressCounts to the view model's app state as a two-argument suspend
 * lambda. Learned counts go straight through, while mastered counts are clamped before being
 * copied into the progress holder. Every call runs through create, then invokeSuspend, on a fresh
 * instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package braneno.app.ui.feature_vocabulary

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ObserveSessionBoundFlowsProgressLambda6(
    private val viewModel: VocabularyViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<LevelProgressCounts, Continuation<Any?>, Any?> {
    /**
     * Set by create and cast back in invokeSuspend, so it must hold a LevelProgressCounts before
     * the body runs.
     */
    var counts: Any? = null
    private var label: Int = 0

    /**
     * Each emission gets its own instance, with its own counts and label, and runs at once with a
     * Unit result.
     */
    override fun invoke(counts: LevelProgressCounts, continuation: Continuation<Any?>): Any? {
        return (create(counts, continuation) as ObserveSessionBoundFlowsProgressLambda6)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failed result is rethrown here, before any app state changes.
        result.getOrThrow()
        val counts = this.counts as LevelProgressCounts
        viewModel.appState.setProgressCounts(
            counts.coreLearned,
            counts.basicLearned,
            counts.extensionLearned,
        )
        val progressHolder = viewModel.appState.progressHolder
        // Negative mastered counts become zero, so -3 is stored as 0, unlike the learned counts
        // passed above.
        progressHolder.update { it.copy(basicMasteredCount = counts.basicMastered.coerceAtLeast(0)) }
        progressHolder.update { it.copy(coreMasteredCount = counts.coreMastered.coerceAtLeast(0)) }
        progressHolder.update { it.copy(extensionMasteredCount = counts.extensionMastered.coerceAtLeast(0)) }
        // Totals are written last, after the per-level counts.
        viewModel.appState.setProgressTotal(counts.totalLearned)
        viewModel.appState.setCoreProgress(counts.totalMastered)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ObserveSessionBoundFlowsProgressLambda6(viewModel, completion as Continuation<Any?>)
        lambda.counts = value
        return lambda
    }
}
