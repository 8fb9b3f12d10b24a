/*
 * Holds one book id and its entity list. Invoking it suspends and passes both, unchanged, to the
 * given DAO's superReplaceBook.
 */
package braneno.fu.app.data.local.db.dao

import braneno.app.data.local.db.dao.BookWordRelationDao_Impl
import braneno.fu.app.data.local.db.entity.BookWordRelationEntity

/**
 * 转发到 BookWordRelationDao 默认的 replaceBook 实现。
 */
internal class BookWordRelationReplaceBook(
  private val dao: BookWordRelationDao_Impl,
  private val bookId: String,
  private val entities: List<BookWordRelationEntity>,
) {
  public suspend operator fun invoke() {
    dao.superReplaceBook(bookId, entities)
  }
}
