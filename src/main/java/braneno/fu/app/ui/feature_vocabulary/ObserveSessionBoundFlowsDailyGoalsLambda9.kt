@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package braneno.fu.app.ui.feature_vocabulary

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.update
import braneno.fu.app.data.local.db.entity.UserProfileEntity

/**
 * Collector step that derives the daily goals from the profile, or from appState when the profile
 * is null.
 */
internal class ObserveSessionBoundFlowsDailyGoalsLambda9(
    private val viewModel: VocabularyViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<UserProfileEntity?, Continuation<Any?>, Any?> {
    var userProfile: Any? = null
    private var label: Int = 0

    override fun invoke(userProfile: UserProfileEntity?, continuation: Continuation<Any?>): Any? {
        return (create(userProfile, continuation) as ObserveSessionBoundFlowsDailyGoalsLambda9)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        val userProfile = this.userProfile as UserProfileEntity?
        val dailyGoal = userProfile?.dailyNewWordsGoal?.coerceIn(20, 100)
            ?: viewModel.appState.dailyPlan.value.coerceIn(20, 100)
        // Without a stored review goal it is double the new-word goal, capped: 30 gives 60, 60
        // gives 100.
        val dailyReviewGoal = userProfile?.dailyReviewWordsGoal?.coerceIn(20, 100)
            ?: (dailyGoal.coerceIn(20, 100) * 2).coerceIn(20, 100)
        val validStudyDays = userProfile?.validStudyDays ?: viewModel.appState.sessionLevel.value
        // Only a clamped change is written back, so equal values do not trigger a redundant
        // setDailyTarget.
        if (dailyGoal != viewModel.appState.dailyPlan.value.coerceIn(20, 100)) {
            viewModel.appState.setDailyTarget(dailyGoal)
        }
        viewModel.uiState.update {
            it.copy(
                dailyGoal = dailyGoal,
                dailyReviewGoal = dailyReviewGoal,
                validStudyDays = validStudyDays,
                bookSwitchRemaining = userProfile?.bookSwitchRemaining ?: 2,
            )
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ObserveSessionBoundFlowsDailyGoalsLambda9(viewModel, completion as Continuation<Any?>)
        lambda.userProfile = value
        return lambda
    }
}
