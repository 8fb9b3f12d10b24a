/*
 * Room table of received messages, indexed on receive time and on read state plus receive time,
 * for listing messages by time or by read state then time.
 */
package braneno.fu.app.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.datetime.Clock

/**
 * 收到的消息实体，支持已读/未读
 * @param userId 用户 id
 * @param source 消息来源，默认为友盟
 * @param payloadJson 消息的原始包
 * @param messageId 消息 id，默认为空
 */
@Entity(
    tableName = "received_messages",
    indices = [
        Index(value = ["received_at"]),
        Index(value = ["is_read", "received_at"])
    ]
)
/**
 * An id of 0 lets Room assign the key on insert, and receivedAt defaults to the epoch milliseconds
 * at the moment the object is built.
 */
data class ReceivedMessageEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "user_id") val userId: String? = null,
    @ColumnInfo(name = "message_type") val messageType: String = "notification",
    val source: String = "umeng",
    val title: String,
    val content: String,
    @ColumnInfo(name = "payload_json") val payloadJson: String = "",
    @ColumnInfo(name = "message_id") val messageId: String = "",
    @ColumnInfo(name = "is_read") val isRead: Boolean = false,
    @ColumnInfo(name = "received_at") val receivedAt: Long = Clock.System.now().toEpochMilliseconds(),
)
