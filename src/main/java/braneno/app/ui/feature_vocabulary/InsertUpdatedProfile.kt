/*
 * Saves the given profile by passing it unchanged to the DAO's insert call, adding no other logic.
 */
package braneno.app.ui.feature_vocabulary

import braneno.app.data.local.db.dao.UserProfileDao
import braneno.fu.app.data.local.db.entity.UserProfileEntity

internal suspend fun insertUpdatedProfile(
    userProfileDao: UserProfileDao,
    updatedProfile: UserProfileEntity
) {
    userProfileDao.insert(updatedProfile)
}
