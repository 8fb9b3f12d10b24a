/*
 * Room entity describing one vocabulary book, keyed by book_id, with its total word count,
 * per-tier counts and whether it has been downloaded.
 */
package braneno.fu.app.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "vocabulary_book")
data class VocabularyBookEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "book_id")
    val bookId: String,
    
    val name: String,
    val description: String? = null,
    val version: Int = 1,
    
    @ColumnInfo(name = "total_words")
    val totalWords: Int,

    @ColumnInfo(name = "basic_words_count")
    val basicWordsCount: Int = 0,

    @ColumnInfo(name = "core_words_count")
    val coreWordsCount: Int = 0,

    @ColumnInfo(name = "extension_words_count")
    val extensionWordsCount: Int = 0,
    
    // 词书是否已下载
    @ColumnInfo(name = "is_downloaded")
    val isDownloaded: Boolean = false,
    
    // 更新时间
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long = 0
)
