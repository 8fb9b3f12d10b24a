/*
 * Defines the Room join table that links vocabulary books to dictionary words. The composite
 * primary key (book_id, word_id) stores each pair once, while one word may sit in many books. Both
 * foreign keys cascade, so deleting a book or a dictionary word also deletes its rows here.
 */
package braneno.fu.app.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * [book_word_relation] book–word join; primary key (book_id, word_id).
 * Order within book = [sort_order].
 */
@Entity(
    tableName = "book_word_relation",
    primaryKeys = ["book_id", "word_id"],
    foreignKeys = [
        ForeignKey(
            entity = VocabularyBookEntity::class,
            parentColumns = ["book_id"],
            childColumns = ["book_id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = WordDictionaryEntity::class,
            parentColumns = ["word_id"],
            childColumns = ["word_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(name = "idx_book_id", value = ["book_id"]),
        Index(name = "idx_word_id", value = ["word_id"]),
        Index(name = "idx_book_word", value = ["book_id", "word_id"])
    ]
)
/**
 * A second insert of the same bookId and wordId conflicts with the primary key. sortOrder,
 * wordLevel and primaryRoot belong to the pair, so one word can have a different position and
 * level in each book. primaryRoot is null unless it is given.
 */
data class BookWordRelationEntity(
    @ColumnInfo(name = "book_id") val bookId: String,
    @ColumnInfo(name = "word_id") val wordId: Long,
    @ColumnInfo(name = "sort_order") val sortOrder: Int,
    @ColumnInfo(name = "word_level") val wordLevel: Int,
    @ColumnInfo(name = "primary_root") val primaryRoot: String? = null
)
