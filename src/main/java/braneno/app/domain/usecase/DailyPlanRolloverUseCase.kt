/*
 * Works out whether today's study and review plans must be generated, builds them, clears stored
 * session state from an earlier day and pushes fresh counts into the shared app state.
 * refreshForToday holds a mutex and asks buildRolloverDecision which plans are missing. It then
 * calls the plan manager, resetDailyStudyFlags, the snapshot builder and the state holders, in
 * that order. Day keys come from the in-memory plan holder, the key-value manager and the word
 * position store, and the last study date is written back only after the reset.
 */
package braneno.app.domain.usecase

import coil3.network.g
import app.common.ProgressRepository
import app.common.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.local.keyvalue.SharedWordPositionStore
import braneno.fu.app.data.repository.impl.ProgressRepositoryImpl
import braneno.fu.app.data.state.AppStateHolder

class DailyPlanRolloverUseCase(
    private val userRepository: UserRepository,
    private val progressRepository: ProgressRepository,
    private val dailyPlanUseCaseManager: DailyPlanUseCaseManager,
    private val snapshotBuilder: UserStateHydrator,
    private val appState: AppStateHolder,
    private val SharedAppKVManager: SharedAppKVManager,
    private val SharedWordPositionStore: SharedWordPositionStore,
    private val appStatePersistenceCoordinator: AppStatePersistenceCoordinator
) {

    private data class RolloverDecision(
        val today: Int,
        val needsStudyPlan: Boolean,
        val needsReviewPlan: Boolean
    )

    /**
     * Serializes refreshes so two concurrent callers cannot both see a missing plan and generate
     * it twice.
     */
    val mutex = Mutex()

    /** Returns true when a plan was generated for today. */
    suspend fun refreshForToday(userId: String, bookId: String, force: Boolean): Boolean = withContext(Dispatchers.Default) {
        mutex.withLock {
            val decision = buildRolloverDecision(userId, bookId, force)
            if (!decision.needsStudyPlan && !decision.needsReviewPlan) {
                return@withLock false
            }

            // Force always makes needsStudyPlan true, so this check only applies to unforced
            // calls. For example, a new day with no review items marks both plans as needed, and
            // the call returns false without generating anything.
            if (!force && decision.needsStudyPlan && decision.needsReviewPlan) {
                return@withLock false
            }

            val profile = userRepository.getUserProfile(userId)
            if (decision.needsStudyPlan) {
                // Each goal falls back to DEFAULT_DAILY_GOAL of 20 when the profile or its goal is
                // null.
                dailyPlanUseCaseManager.ensureStudyPlan(profile?.dailyNewWordsGoal ?: DEFAULT_DAILY_GOAL, userId, bookId)
            }
            if (decision.needsReviewPlan) {
                dailyPlanUseCaseManager.ensureReviewPlan(profile?.dailyReviewWordsGoal ?: DEFAULT_DAILY_GOAL, userId, bookId)
            }
            // Runs before setLastStudyDate below, so the reset still compares against the
            // previously stored date. Writing today's date first could hide the day change from
            // that check.
            resetDailyStudyFlags(decision.today)
            val plan = snapshotBuilder.buildSharedFields(decision.today, userId, bookId)
            // Replaces the plan counts and the day key in the holder, and copy keeps its other
            // fields.
            appState.dailyPlanHolder.update {
                it.copy(plan.learnedCountCore, plan.totalCountCore, plan.learnedPrimaryRootCountCore, plan.totalPrimaryRootCountCore,
                    reviewCount = plan.reviewCount, reviewTotal = plan.reviewTotal, dayKey = decision.today, dailyTarget = plan.dailyTarget)
            }
            SharedWordPositionStore.setLastStudyDate(decision.today)
            appState.refreshSnapshot(
                userId = userId,
                bookId = bookId,
                saveWordPosition = false
            )
            true
        }
    }


    private suspend fun buildRolloverDecision(
        userId: String,
        bookId: String,
        force: Boolean
    ): RolloverDecision {
        val today = g.M()
        val storedDayKeyCandidates = listOf(
            appState.dailyPlanHolder.state.value.dayKey,
            SharedAppKVManager.dayKey,
            SharedWordPositionStore.getLastStudyDate()
        )
            .filter { it > 0 }
        // Keys of zero or less count as unset. For example, candidates [today, 0, yesterday]
        // filter to two keys, and one of them differs, so the day is stale. With no key stored
        // this stays false.
        val hasStaleDay = storedDayKeyCandidates.any { it != today }

        val todaysStudyCount = (progressRepository as ProgressRepositoryImpl)
            .loadStudyItems(today, userId, bookId)
            .size
        val todaysReviewCount = progressRepository.loadReviewItems(today, userId, bookId)
            .size

        // Force or a stale day always asks for a study plan, while the review plan depends only on
        // whether today has no review items.
        return RolloverDecision(
            today = today,
            needsStudyPlan = force || hasStaleDay || todaysStudyCount <= 0,
            needsReviewPlan = todaysReviewCount <= 0
        )
    }

    private fun resetDailyStudyFlags(today: Int) {
        val persistedDayKey = SharedAppKVManager.dayKey
        val persistedStudyDate = SharedWordPositionStore.getLastStudyDate()
        val storedDays = listOf(persistedDayKey, persistedStudyDate)
            .filter { it > 0 }
        // Nothing stored yet also counts as a new day.
        val needsReset = storedDays.isEmpty() || storedDays.any { it != today }
        if (!needsReset) return

        // Clears the session and charged group entries for all three modes, so no entry from an
        // earlier day carries over into today.
        SharedAppKVManager.removeStudySession("study")
        SharedAppKVManager.removeStudySession("review")
        SharedAppKVManager.removeStudySession("high_risk")
        SharedAppKVManager.removeChargedGroupEntry("study")
        SharedAppKVManager.removeChargedGroupEntry("review")
        SharedAppKVManager.removeChargedGroupEntry("high_risk")
    }

    private companion object {
        const val DEFAULT_DAILY_GOAL = 20
    }
}
