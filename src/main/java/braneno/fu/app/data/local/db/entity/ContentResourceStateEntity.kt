/*
 * Records the sync state of one content resource, keyed by a string. Each row holds its local and
 * remote version numbers, the minimum app version, a checksum, an update mode, a status,
 * timestamps and the last error. The indices on status and updated_at serve queries that filter or
 * sort by those columns.
 */
package braneno.fu.app.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "content_resource_state",
    indices = [
        Index("status"),
        Index("updated_at")
    ]
)
/**
 * Every field except resourceKey has a default, so a row built from the key alone starts at
 * version 0, idle and incremental, with no checksum or error.
 */
data class ContentResourceStateEntity(
    @PrimaryKey
    @ColumnInfo(name = "resource_key")
    val resourceKey: String,

    @ColumnInfo(name = "local_version")
    val localVersion: Int = 0,

    @ColumnInfo(name = "remote_version")
    val remoteVersion: Int = 0,

    @ColumnInfo(name = "min_app_version")
    val minAppVersion: Int = 0,

    val checksum: String? = null,

    @ColumnInfo(name = "update_mode")
    val updateMode: String = UPDATE_MODE_INCREMENTAL,

    val status: String = STATUS_IDLE,

    @ColumnInfo(name = "last_sync_attempt")
    val lastSyncAttempt: Long = 0L,

    @ColumnInfo(name = "updated_at")
    val updatedAt: Long = 0L,

    @ColumnInfo(name = "error_message")
    val errorMessage: String? = null
) {
    /**
     * Status and update mode are stored as plain text, and these constants give the values that
     * the defaults use.
     */
    companion object {
        const val UPDATE_MODE_INCREMENTAL = "incremental"
        const val STATUS_IDLE = "idle"
        const val STATUS_SYNCING = "syncing"
        const val STATUS_FAILED = "failed"
    }
}
