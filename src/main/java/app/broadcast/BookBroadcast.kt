package app.broadcast

import app.model.VocabularyBook
import braneno.fu.app.data.state.AppStateHolder

/** Puts the current book into app state: the stored book's counts when there is one, else the given name and total. */
fun AppStateHolder.setBroadcastBook(bookId: String, book: VocabularyBook?, bookName: String, bookTotalCount: Int) {
    // Without a stored book, the given name and total are used; the per-category counts need a
    // book.
    if (book == null) {
        setBookProgress(bookTotalCount, bookId, bookName)
    } else {
        setBookCounts(book.totalWords, book.basicWordsCount, bookId, book.coreWordsCount, book.extensionWordsCount, book.name)
    }
}
