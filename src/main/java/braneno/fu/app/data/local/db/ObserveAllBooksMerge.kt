package braneno.fu.app.data.local.db

import app.model.VocabularyBook
import braneno.catalog.app.data.local.db.mergeBooks

/**
 * Local books come first and the other source's books second (observeAllBooksFlow passes the
 * dictionary's books); their combining is left to mergeBooks.
 */
internal fun mergeObservedBooks(
    localBooks: List<VocabularyBook>,
    firestoreBooks: List<VocabularyBook>,
): List<VocabularyBook> = mergeBooks(localBooks, firestoreBooks)
