/*
 * Opens the dictionary Room database, with its creation callback, from a file path. The first test
 * checks the DAO queries over a small book of three words. The second checks that the catalog
 * store's observed book list picks up a book inserted after collection has begun. The database is
 * closed after each test.
 */
package braneno.catalog.app.data.local.db

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import braneno.fu.app.data.local.db.entity.BookWordRelationEntity
import braneno.fu.app.data.local.db.entity.VocabularyBookEntity
import braneno.fu.app.data.local.db.entity.WordDictionaryEntity
import braneno.fu.app.data.local.db.observeAllBooksFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DictionaryDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db: DictionaryDatabase =
        Room.databaseBuilder(context, DictionaryDatabase::class.java, context.getDatabasePath("dict.db").absolutePath)
            .addCallback(DictionaryDatabaseCallback)
            .build()

    @After
    fun close() = db.close()

    @Test
    fun readsBooksWordsByLevelAndRootAndPrefix() = runBlocking {
        db.vocabularyBookDao().insertAll(listOf(VocabularyBookEntity("gaokao", "高考", totalWords = 3)))
        db.wordDictionaryDao().insertAll(listOf(
            WordDictionaryEntity(1, "act", null, "行动", null),
            WordDictionaryEntity(2, "action", null, "行动", null),
            WordDictionaryEntity(3, "bus", null, "公共汽车", null),
        ))
        // The third field runs 0, 1, 2, all three rows are level 1, and the first two share the
        // root "act".
        db.bookWordRelationDao().replaceBook("gaokao", listOf(
            BookWordRelationEntity("gaokao", 1, 0, 1, "act"),
            BookWordRelationEntity("gaokao", 2, 1, 1, "act"),
            BookWordRelationEntity("gaokao", 3, 2, 1, "bus"),
        ))
        val dao = db.dictDatabaseDao()

        assertEquals(listOf("gaokao"), dao.getAllVocabularyBooks().map { it.bookId })
        // The uppercase ID still finds the book stored as "gaokao".
        assertEquals("高考", dao.getVocabularyBook("GAOKAO")?.name)
        assertEquals(3, dao.getBookWordCountByLevel("gaokao", 1))
        // Limit 2 from offset 1: the first word is skipped, and words 2 and 3 come back.
        assertEquals(listOf(2L, 3L), dao.getWordsByBookAndLevelPaged("gaokao", 1, 2, 1).map { it.wordId })
        // Each root contributes its uppercase first letter once: "act" twice gives one "A", and
        // "bus" gives "B".
        assertEquals(listOf("A", "B"), dao.getRootLettersByBookAndLevel("gaokao", 1))
        assertEquals(listOf(3L), dao.getWordsByBookAndLevelRootLetterPaged("gaokao", 1, "B", 10, 0).map { it.wordId })
        // Two words rooted under "A" come before the first "B" word, so its offset is 2.
        assertEquals(2, dao.getRootLetterOffsetByBookAndLevel("gaokao", 1, "B"))
        // "ACT" matches the rows stored with root "act".
        assertEquals(listOf(1L, 2L), dao.getWordRelationsByBookAndPrimaryRoot("gaokao", "ACT", 10).map { it.wordId })
        // The search takes a lower bound "act" and an upper bound "acu"; "act" and "action" sort
        // between them, "bus" does not.
        assertEquals(listOf("act", "action"), dao.searchDictionaryWordsByPrefix("act", "acu", 10).map { it.wordName })
        // The absent ID 9 is dropped rather than failing the query.
        assertEquals(listOf(3L), dao.getDictionaryWordsByIds(listOf(3L, 9L)).map { it.wordId })
    }

    @Test
    fun observedBooksFollowABookAddedLater() = runBlocking {
        val store = HybridBookCatalogStore(db.vocabularyBookDao(), db.bookWordRelationDao(), db.dictDatabaseDao())
        // UNLIMITED lets the collector send without waiting for the receiver.
        val seen = Channel<List<String>>(Channel.UNLIMITED)
        // Collection runs on the IO dispatcher as a child of runBlocking, and the book lists that
        // observeAllBooksFlow emits are mapped to IDs.
        val watching = launch(Dispatchers.IO) { flow { observeAllBooksFlow(store) }.collect { seen.send(it.map { book -> book.bookId }) } }
        // The first emission is the list before the insert; withTimeout fails the test after five
        // seconds instead of hanging.
        val before = withTimeout(5_000) { seen.receive() }

        db.vocabularyBookDao().insertAll(listOf(VocabularyBookEntity("cet4", "四级", totalWords = 2)))

        // The next emission must be the earlier list with "cet4" added at its end.
        assertEquals(before + "cet4", withTimeout(5_000) { seen.receive() })
        // runBlocking waits for its children, so the collecting job is cancelled to let the test
        // return.
        watching.cancel()
    }
}
