/*
 * Pairs the unread message count with the received messages shown in the inbox.
 */
package braneno.app.ui.feature_profile

import braneno.fu.app.data.local.db.entity.ReceivedMessageEntity

data class ProfileMessageInboxUiState(val unreadCount: Int, val messages: List<ReceivedMessageEntity>)
