package braneno.app.data.local.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import braneno.fu.app.data.local.db.entity.VocabularyBookEntity

/**
 * VocabularyBookDao 实现类
 */
class VocabularyBookDaoImpl(
    val database: RoomDatabase
) : VocabularyBookDao {

    /**
     * Adapters are shared by every write on this DAO; the callbacks reach them through this
     * instance, so they stay public.
     */
    val insertAdapter = VocabularyBookInsertAdapter()
    val deleteAdapter = VocabularyBookDeleteAdapter()
    val updateAdapter = VocabularyBookUpdateAdapter()

    override suspend fun insert(entity: VocabularyBookEntity) {
        // Kind 0 selects the insert adapter inside VocabularyBookDaoCallback; update uses 2 and
        // delete uses 1, so the numbers must not be swapped.
        val query = VocabularyBookDaoCallback(this, entity, 0)
        // Flags are read-only false and in-transaction true: every write here runs as a writable
        // transaction.
        performSuspending(database, false, true, query)
    }

    override suspend fun insertAll(entities: List<VocabularyBookEntity>) {
        // The whole list goes through one transaction, so a failure part way leaves none of the
        // rows written.
        val query = ConnectionAction(14, this, entities)
        performSuspending(database, false, true, query)
    }

    override suspend fun update(entity: VocabularyBookEntity) {
        val query = VocabularyBookDaoCallback(this, entity, 2)
        performSuspending(database, false, true, query)
    }

    override suspend fun delete(entity: VocabularyBookEntity) {
        val query = VocabularyBookDaoCallback(this, entity, 1)
        performSuspending(database, false, true, query)
    }

    override suspend fun deleteByBookId(bookId: String) {
        val query = WordDataQuery(bookId, 1)
        performSuspending(database, false, true, query)
    }

    override suspend fun deleteAll() {
        val query = DaoQueryLambda(7)
        performSuspending(database, false, true, query)
    }

    override suspend fun getAll(): List<VocabularyBookEntity> {
        val query = DaoQueryLambda(12)
        // Reads pass read-only true and no transaction, the reverse of the writes above.
        return performSuspending(database, true, false, query)
    }

    override fun observeAll(): Flow<List<VocabularyBookEntity>> {
        val query = DaoQueryLambda(8)
        // The flow re-queries whenever the vocabulary_book table changes, so each write above
        // emits a fresh list.
        return createFlow(database, false, arrayOf("vocabulary_book"), query)
    }

    override suspend fun getByBookId(bookId: String): VocabularyBookEntity? {
        val query = WordDataQuery(bookId, 2)
        return performSuspending(database, true, false, query)
    }

    /**
     * Emits null while no row has this book id, and again if the row is deleted later.
     */
    override fun observeByBookId(bookId: String): Flow<VocabularyBookEntity?> {
        val query = WordDataQuery(bookId, 3)
        return createFlow(database, false, arrayOf("vocabulary_book"), query)
    }

    override suspend fun getDownloadedBooks(): List<VocabularyBookEntity> {
        val query = DaoQueryLambda(14)
        return performSuspending(database, true, false, query)
    }

    override suspend fun getNotDownloadedBooks(): List<VocabularyBookEntity> {
        val query = DaoQueryLambda(13)
        return performSuspending(database, true, false, query)
    }

    override fun observeDownloadedBooks(): Flow<List<VocabularyBookEntity>> {
        val query = DaoQueryLambda(9)
        return createFlow(database, false, arrayOf("vocabulary_book"), query)
    }

    override suspend fun markDownloaded(bookId: String, downloadedAt: Long) {
        // Argument order is timestamp first, then book id, unlike the method signature.
        val query = WordRelationQuery(downloadedAt, bookId, 8)
        performSuspending(database, false, true, query)
    }

    override suspend fun count(): Int {
        val query = DaoQueryLambda(11)
        return performSuspending(database, true, false, query)
    }

    override suspend fun countDownloaded(): Int {
        val query = DaoQueryLambda(10)
        return performSuspending(database, true, false, query)
    }

    override suspend fun updateVersion(
        bookId: String,
        remoteVersion: Int,
        remoteUpdatedAt: Long
    ) {
        // The version and remote timestamp are written together in one transaction so they never
        // disagree.
        val query = CounterUpdateAction(remoteVersion, remoteUpdatedAt, bookId, 2)
        performSuspending(database, false, true, query)
    }

    companion object {
    }
}
