package braneno.app.ui.feature_profile

/**
 * unreadCount is stored separately and is not derived from messages here.
 */
internal data class ProfileMessageInboxUiState(val unreadCount: Int, val messages: List<Any?>)
