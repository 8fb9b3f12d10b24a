/*
 * Room entity for the word_dictionary table, holding the name, phonetic, definition and audio URL
 * for each word id, with an index named idx_word on word_name for search.
 */
package braneno.fu.app.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 词典表实体
 * 包含搜索相关字段，用于快速查询单词的音标和definition
 */
@Entity(
    tableName = "word_dictionary",
    indices = [Index(value = ["word_name"], name = "idx_word")]
)
/**
 * wordId is never generated, so callers supply it. phonetic and audioUrl have no defaults and must
 * be passed, even as null.
 */
data class WordDictionaryEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "word_id")
    val wordId: Long,
    
    @ColumnInfo(name = "word_name")
    val wordName: String,
    
    val phonetic: String?,
    
    val definition: String,
    
    @ColumnInfo(name = "audio_url")
    val audioUrl: String?
)
