/*
 * Room entity for the word_affixes table, keyed by the string affix_id, with indexes on type,
 * category and affix so queries filtering or looking up by those columns can use them. Variants
 * and meanings are each held in a single String column.
 */
package braneno.fu.app.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 词缀表
 * 前后缀、语源、记忆技巧等
 */
@Entity(
    tableName = "word_affixes",
    indices = [
        Index(value = ["type"]),
        Index(value = ["category"]),
        Index(value = ["affix"])
    ]
)
/**
 * Only affix_id, memory_tip and content_version get explicit column names; the other columns take
 * the property names. Leaving out origin or memoryTip stores null, and contentVersion starts at 1.
 */
data class WordAffixEntity(
    @PrimaryKey
    @ColumnInfo(name = "affix_id")
    val affixId: String,
    
    /** 词缀本身 (如 un-, tion, phil) */
    val affix: String,
    
    /** 变体 */
    val variants: String,
    
    /** 词缀类型 */
    val type: String,
    
    /** 分类标签 */
    val category: String,
    
    /** 含义列表 */
    val meanings: String,
    
    /** 语源 */
    val origin: String? = null,
    
    /** 记忆技巧 */
    @ColumnInfo(name = "memory_tip")
    val memoryTip: String? = null,
    @ColumnInfo(name = "content_version")
    val contentVersion: Int = 1
)
