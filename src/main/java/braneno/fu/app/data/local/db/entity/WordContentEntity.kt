/*
 * Room entity for the word_content table, one row per word id. Detail fields are kept only as
 * encrypted_payload bytes, with a checksum and key id stored beside them. word_name, main_roots
 * and primary_root stay readable so rows can be filtered and shown without decrypting, and
 * word_name and primary_root are indexed.
 */
package braneno.fu.app.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 单词详情（分片表）
 * 详情字段加密后存于 encrypted_payload。
 */
@Entity(
    tableName = "word_content",
    indices = [Index(value = ["primary_root"]), Index(value = ["word_name"])]
)
/**
 * Room can store the List<String> in mainRoots only through a registered type converter. Because
 * of the defaults, a newly built row has version 1, lastUpdated 0 and syncCheckedVersion 0, so it
 * counts as not yet checked.
 */
data class WordContentEntity(
    @PrimaryKey
    @ColumnInfo(name = "word_id")
    val wordId: Long,

    @ColumnInfo(name = "word_name")
    val wordName: String,

    /** 主路径词根/词缀（用于筛选与展示） */
    @ColumnInfo(name = "main_roots")
    val mainRoots: List<String>,

    /** 主干词根（明文存储并建索引） */
    @ColumnInfo(name = "primary_root")
    val primaryRoot: String? = null,

    /** 内容版本 */
    @ColumnInfo(name = "content_version")
    val contentVersion: Int = 1,

    /** 最后更新时间戳 */
    @ColumnInfo(name = "last_updated")
    val lastUpdated: Long = 0L,

    /** 加密后的详情字节 */
    @ColumnInfo(name = "encrypted_payload")
    val encryptedPayload: ByteArray,

    /** payload 校验和 */
    @ColumnInfo(name = "payload_checksum")
    val payloadChecksum: String,

    /** 对称密钥标识 */
    @ColumnInfo(name = "payload_key_id")
    val payloadKeyId: String,

    /** 已完成版本核对时的本地版本号，0 表示尚未核对 */
    @ColumnInfo(name = "sync_checked_version")
    val syncCheckedVersion: Int = 0
)
