package braneno.fu.app.ui.feature_profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import braneno.fu.app.data.local.db.entity.UserProfileEntity

/**
 * Flat-map the resolved user id into a [UserProfileEntity?] stream. Emits
 * `null` when the id is null or blank; otherwise defers to the dao's
 * reactive observer.
 */
private suspend fun FlowCollector<UserProfileEntity?>.emitUserProfileFor(
    viewModel: ProfileViewModel,
    uid: String?,
) {
    // A blank or missing id still emits one null, so consumers get a value instead of waiting on
    // an unknown user.
    emitAll(
        if (uid.isNullOrBlank()) {
            flowOf<UserProfileEntity?>(null)
        } else {
            viewModel.userProfileDao.observeByUserId(uid)
        },
    )
}
