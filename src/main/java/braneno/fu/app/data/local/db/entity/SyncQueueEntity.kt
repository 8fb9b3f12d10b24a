/*
 * Defines the Room table sync_queue, where each row is one queued record for a user: an integer
 * record type, raw bytes of data, a status code and attempt bookkeeping. Equality and hashing are
 * written by hand so rows whose bytes match compare equal.
 */
package braneno.fu.app.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 同步队列实体
 */
@Entity(
    tableName = "sync_queue",
    indices = [
        Index(value = ["user_id"]),
        Index(value = ["status"]),
        Index(value = ["created_time"]),
        Index(value = ["user_id", "status"])
    ]
)
/**
 * The id defaults to 0 so Room assigns it on insert, createdTime defaults to the current epoch
 * milliseconds when omitted, and the (user_id, status) index serves queries filtering on both.
 */
data class SyncQueueEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    
    @ColumnInfo(name = "user_id")
    val userId: String,
    
    @ColumnInfo(name = "record_type")
    val recordType: Int,    // 记录类型
    
    @ColumnInfo(name = "record_data")
    val recordData: ByteArray,
    
    val status: Int = 0,
    
    @ColumnInfo(name = "created_time")
    val createdTime: Long = kotlinx.datetime.Clock.System.now().toEpochMilliseconds(),
    
    @ColumnInfo(name = "last_sync_attempt")
    val lastSyncAttempt: Long? = null,
    
    @ColumnInfo(name = "sync_attempt_count")
    val syncAttemptCount: Int = 0
) {
    // 按内容比较记录数据
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyncQueueEntity) return false
        if (id != other.id) return false
        if (userId != other.userId) return false
        if (recordType != other.recordType) return false
        // ByteArray equals compares references, so contentEquals is needed; two separate arrays
        // holding 1, 2, 3 count as equal here.
        if (!recordData.contentEquals(other.recordData)) return false
        if (status != other.status) return false
        if (createdTime != other.createdTime) return false
        if (lastSyncAttempt != other.lastSyncAttempt) return false
        return syncAttemptCount == other.syncAttemptCount
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + recordType
        // contentHashCode keeps the hash consistent with the content-based equals above.
        result = 31 * result + recordData.contentHashCode()
        result = 31 * result + status
        result = 31 * result + createdTime.hashCode()
        result = 31 * result + (lastSyncAttempt?.hashCode() ?: 0)
        result = 31 * result + syncAttemptCount
        return result
    }
}
