/*
 * Holds one immutable snapshot of the review screen: energy and VIP status, word progress counts,
 * leaderboard pages and badges, with a flag while badges still load.
 */
package braneno.app.ui.feature_review

import braneno.app.ui.common.Leaderboard
import braneno.fu.app.data.local.db.entity.UserBadgeEntity

data class ReviewUiState(
    val energy: Int,
    val isVip: Boolean,
    val remainingWords: Int,
    val reviewedWords: Int,
    val totalWords: Int,
    val learnedRootStageCount: Int,
    val hasActiveChunk: Boolean,
    val isFinished: Boolean,
    val leaderboardPages: List<Leaderboard>,
    val badges: List<UserBadgeEntity>,
    val badgesLoading: Boolean,
)
