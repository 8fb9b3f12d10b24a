package messages

/** One stored pubsub event: [data] is the payload; [encryptFlag] 1 marks it for the encrypted upload. */
class PubsubMessage(
    val id: Long,
    val projectId: String?,
    val topicId: String?,
    val data: String?,
    val attributes: MutableMap<String, Any?>?,
    val encryptFlag: Int,
    val timestamp: Long,
)
