/*
 * Returns the DAO's nullable profile lookup for the given user id unchanged, adding no other
 * logic.
 */
package braneno.app.ui.feature_vocabulary

import braneno.app.data.local.db.dao.UserProfileDao
import braneno.fu.app.data.local.db.entity.UserProfileEntity

internal suspend fun getExistingProfile(
    userProfileDao: UserProfileDao,
    userId: String
): UserProfileEntity? {
    return userProfileDao.getByUserId(userId)
}
