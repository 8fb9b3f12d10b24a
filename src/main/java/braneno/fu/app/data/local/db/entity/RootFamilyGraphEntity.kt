/*
 * Defines the Room table root_family_graph, one row per root string, holding its meaning,
 * explanation and a graph stored as JSON text, plus a content version, last-update time and
 * soft-delete flag. Optional encrypted payload columns default to null, and the sync-checked
 * version defaults to 0.
 */
package braneno.fu.app.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Separate indexes on content_version and last_updated serve lookups or ordering by either column
 * alone.
 */
@Entity(
    tableName = "root_family_graph",
    indices = [
        Index(value = ["content_version"]),
        Index(value = ["last_updated"])
    ]
)
data class RootFamilyGraphEntity(
    @PrimaryKey
    @ColumnInfo(name = "root")
    val root: String,
    
    @ColumnInfo(name = "root_meaning")
    val rootMeaning: String,
    
    @ColumnInfo(name = "root_explanation")
    val rootExplanation: String,
    
    @ColumnInfo(name = "graph_json")
    val graphJson: String,
    
    @ColumnInfo(name = "content_version")
    val contentVersion: Int,
    
    @ColumnInfo(name = "last_updated")
    val lastUpdated: Long,
    
    @ColumnInfo(name = "is_deleted")
    val isDeleted: Boolean,
    
    @ColumnInfo(name = "encrypted_payload")
    val encryptedPayload: ByteArray? = null,
    
    @ColumnInfo(name = "payload_nonce")
    val payloadNonce: String? = null,
    
    @ColumnInfo(name = "payload_checksum")
    val payloadChecksum: String? = null,
    
    @ColumnInfo(name = "payload_key_id")
    val payloadKeyId: String? = null,
    
    @ColumnInfo(name = "sync_checked_version")
    val syncCheckedVersion: Int = 0
)
