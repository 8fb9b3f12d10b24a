package braneno.fu.app.ui.feature_profile

import kotlinx.coroutines.flow.FlowCollector
import braneno.fu.app.data.local.db.entity.UserProfileEntity
import braneno.fu.app.data.state.ProgressState
import braneno.app.ui.feature_profile.ProfileViewModel.LearnedLevelCounts

/**
 * Combines the six reactive inputs (consecutive days, valid study days,
 * lifetime words, progress state, per-level learned counts, user profile entity)
 * and merges them into a [ProfileStatsSnapshot]. Each figure is the larger of
 * the stored profile value and the live one.
 */
private suspend fun FlowCollector<ProfileStatsSnapshot>.emitProfileStats(values: Array<Any?>) {
    // The casts rely on the combined inputs arriving in this fixed order; reordering the sources
    // throws ClassCastException here.
    val backendConsecutive = values[0] as Int
    val localValidStudyDays = values[1] as Int
    val lifetimeWords = values[2] as Int
    val progressState = values[3] as ProgressState
    val learnedByLevel = values[4] as LearnedLevelCounts
    // A safe cast, because no stored profile row yields null, and each stored figure then counts
    // as 0.
    val profile = values[5] as? UserProfileEntity
    val progressLearned = progressState.basicWordsLearned +
        progressState.coreWordsLearned +
        progressState.extensionWordsLearned
    val levelLearned = learnedByLevel.basic + learnedByLevel.core + learnedByLevel.extension
    // The largest source wins rather than a sum. For example, stored 120, live 95 and per-level
    // 110 gives 120.
    val mergedLifetimeWords = maxOf(
        profile?.lifetimeWords ?: 0,
        lifetimeWords,
        progressLearned,
        levelLearned,
        learnedByLevel.total,
    )
    emit(
        ProfileStatsSnapshot(
            consecutiveDays = maxOf(profile?.consecutiveDays ?: 0, backendConsecutive),
            validStudyDays = maxOf(profile?.validStudyDays ?: 0, localValidStudyDays),
            lifetimeWords = mergedLifetimeWords,
        ),
    )
}
