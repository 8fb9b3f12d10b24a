/*
 * Room join table linking roots to books, keyed on the root and book pair, so each pair appears at
 * most once.
 */
package braneno.fu.app.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * 词根和书的关系表
 * @param importance 重要度
 */
@Entity(
    tableName = "root_book_relation",
    primaryKeys = ["root_id", "book_id"],
    indices = [
        Index(value = ["book_id"]),          // 按 book 查 root 列表
        Index(value = ["book_id", "sort_order"]) // 排序优化
    ]
)
/**
 * sortOrder orders a book's roots through the book_id and sort_order index, and importance
 * defaults to 1.
 */
data class RootBookRelationEntity(
    @ColumnInfo(name = "root_id") val rootId: String,
    @ColumnInfo(name = "book_id") val bookId: String,
    @ColumnInfo(name = "sort_order") val sortOrder: Int,
    val importance: Int = 1,
)
