/*
 * Deletes a received message by passing its id to deleteMessage.
 */
package braneno.app.ui.feature_profile

import braneno.fu.app.data.local.db.entity.ReceivedMessageEntity

fun ProfileMessageInboxViewModel.deleteReceivedMessage(message: ReceivedMessageEntity) {
    deleteMessage(message.id)
}
