package braneno.catalog.app.data.local.db

import java.io.Serializable
import app.model.VocabularyBook

/**
 * Persistence operations for progress sync, keyed by string and optionally by number; results are
 * untyped, so callers must cast.
 */
interface ProgressSyncDao {
    suspend fun saveList(
        key: String,
        values: List<*>,
    ): Any?

    suspend fun saveTime(
        key: String,
        time: Long,
    ): Any?

    suspend fun loadByKey(key: String): Any?

    suspend fun saveBook(book: VocabularyBook): Any?

    suspend fun saveCounts(
        key: String,
        first: Int,
        second: Int,
        third: Int,
    ): Any?

    suspend fun loadByNumber(
        number: Int,
        key: String,
    ): Any?

    suspend fun loadAll(): Serializable?

    suspend fun saveText(
        number: Int,
        key: String,
        text: String,
    ): Any?

    suspend fun clearByKey(key: String): Any?

    suspend fun updateByNumber(
        number: Int,
        key: String,
    ): Any?

    suspend fun saveValues(
        first: Int,
        second: Int,
        third: Int,
        key: String,
        text: String,
    ): Any?

    suspend fun clearByNumber(
        number: Int,
        key: String,
    ): Any?
}
