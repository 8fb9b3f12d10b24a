/*
 * Adapts a collector of user profiles so it can receive profile entities, mapping each non-null
 * entity with toUserProfile on the mapper and passing null through unchanged.
 */
package braneno.fu.app.data.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import app.model.UserProfile
import braneno.fu.app.data.local.db.entity.UserProfileEntity

class UserProfileFlowCollector(
    private val upstream: FlowCollector<UserProfile?>,
    private val mapper: UserRepositoryImpl
) : FlowCollector<UserProfileEntity?> {
    override suspend fun emit(value: UserProfileEntity?) {
        upstream.emit(value?.let(mapper::toUserProfile))
    }
}
