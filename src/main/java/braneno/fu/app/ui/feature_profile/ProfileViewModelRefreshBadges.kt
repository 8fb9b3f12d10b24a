package braneno.fu.app.ui.feature_profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import braneno.app.data.remote.api.getUnlockedBadgeEntities

fun ProfileViewModel.refreshBadges() {
    viewModelScope.launch {
        // The finally block lowers the flag even if the fetch or a write throws.
        visibleFlag.value = true
        try {
            val remoteBadges = achievementApi.getUnlockedBadgeEntities()
            // Local badges are cleared before inserting, so an empty remote list leaves the table
            // empty.
            userBadgeDao.deleteAll()
            if (remoteBadges.isNotEmpty()) {
                userBadgeDao.insertAll(remoteBadges)
            }
        } finally {
            visibleFlag.value = false
        }
    }
}
