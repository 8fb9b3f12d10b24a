/*
 * Runs one of several unrelated jobs picked by an integer selector. The jobs are fixed SQLite
 * queries and deletes on a connection it is given, with rows mapped into entity objects; Ktor
 * logging, request and JSON settings; and registration of networking singletons in a Koin module.
 * invoke is the only entry point. It casts its untyped argument to whatever the chosen job needs,
 * so every caller must pair a selector with an argument of the matching type. The immutable
 * selector is the only state, so one instance can be reused, and each query prepares and closes
 * its own statement within the same call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package braneno.app.data.local.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import di.KoinFactories

import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.serialization.kotlinx.json.json

import kotlin.reflect.KClass

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

import kotlinx.serialization.json.JsonBuilder

import braneno.fu.app.data.local.db.entity.TestRecordEntity
import braneno.fu.app.data.local.db.entity.UserBadgeEntity
import braneno.fu.app.data.local.db.entity.VocabularyBookEntity
import braneno.fu.app.data.local.db.entity.WordAffixEntity
import braneno.fu.app.data.local.db.entity.WordDictionaryEntity

import braneno.fu.app.data.local.keyvalue.ModuleLambdaDispatcher

import braneno.app.data.remote.api.ApiClient
import braneno.app.data.remote.api.ApiResponseHandler
import braneno.app.data.remote.api.ApiService
import braneno.app.data.remote.api.KtorAuthApi
import braneno.app.data.remote.api.KtorRemoteConfigApi
import braneno.app.data.remote.api.KtorUserInteractionApi
import braneno.app.data.remote.api.KtorUserSyncApi
import braneno.app.data.remote.api.KtorWordApi
import braneno.app.data.remote.api.UserApi

import braneno.fu.app.data.remote.http.BaseUrlProvider
import braneno.fu.app.data.remote.http.HttpRequestBuilder2
import braneno.fu.app.data.remote.http.NetworkConfig
import braneno.fu.app.data.remote.http.SilentHttpLogger

/**
 * Single function object whose behaviour is chosen by [selector]: Room queries,
 * Ktor/JSON configuration blocks and Koin definition registration.
 */
class DaoQueryLambda(@JvmField val selector: Int) : (Any?) -> Any? {
    /**
     * Routes the call by selector. Selectors 0–22 expect a SQLiteConnection, 23–25 and 27–28
     * expect Ktor or serialization config objects, and 26 expects a Koin Module. Any other value,
     * including 29 and negatives, falls to the JSON-builder default. The argument is cast inside
     * each target, so a null or wrongly typed argument throws there instead of returning. The
     * query branches return a list or an Int, and the configuration and delete branches return
     * Unit.
     */
    override fun invoke(argument: Any?): Any? = when (selector) {
        0 -> invokeGetAllTestRecords(argument)
        1 -> invokeDeleteAllTestRecords(argument)
        2 -> invokeGetAllBadgesFlow(argument)
        3 -> invokeGetDisplayedBadgesCount(argument)
        4 -> invokeGetDisplayedBadgesFlow(argument)
        5 -> invokeDeleteAllBadges(argument)
        6 -> invokeGetAllBadges(argument)
        7 -> invokeDeleteAllBooks(argument)
        8 -> invokeGetAllBooksFlow(argument)
        9 -> invokeGetDownloadedBooksFlow(argument)
        10 -> invokeGetDownloadedBooksCount(argument)
        11 -> invokeGetAllBooksCount(argument)
        12 -> invokeGetAllBooks(argument)
        13 -> invokeGetNotDownloadedBooks(argument)
        14 -> invokeGetDownloadedBooks(argument)
        15 -> invokeGetAllAffixes(argument)
        16 -> invokeDeleteAllAffixes(argument)
        // Unlike the neighbouring branches, this one casts inline instead of going through an
        // invoke* wrapper; the effect is the same.
        17 -> queryWordAffixes(argument as SQLiteConnection)
        18 -> invokeGetWordContentCount(argument)
        19 -> invokeDeleteAllWordContent(argument)
        20 -> queryWordDictionary(argument as SQLiteConnection)
        21 -> invokeDeleteAllWords(argument)
        22 -> invokeGetLocalWordCount(argument)
        23 -> invokeConfigureJsonBuilder(argument)
        // Selectors 23 and 24 run the same builder setup, so either number gives identical JSON
        // settings.
        24 -> invokeConfigureJsonBuilder(argument)
        25 -> invokeConfigureReleaseRequest(argument)
        26 -> invokeRegisterKoinDefinitions(argument)
        27 -> invokeConfigureJsonSerializer(argument)
        28 -> invokeConfigureLogging(argument)
        else -> invokeConfigureNegotiationJsonBuilder(argument)
    }

    /**
     * Reads every row of test_records in the order SQLite returns them (there is no ORDER BY) and
     * builds one TestRecordEntity per row.
     */
    private fun getAllTestRecords(connection: SQLiteConnection): List<TestRecordEntity> {

        val query = "SELECT * FROM test_records"

        // The prepared statement holds native resources until closed, which is why everything
        // after this sits inside try/finally.
        val _stmt = connection.prepare(query)

        try {

            // Column positions are resolved once, before the row loop, and reused for every row.
            // getColumnIndexOrThrow throws if the table lacks a named column, so a schema mismatch
            // fails before any row is read.
            val _columnIdIndex = getColumnIndexOrThrow(_stmt, "id")

            val _columnUserIdIndex = getColumnIndexOrThrow(_stmt, "user_id")

            val _columnTestTypeIndex = getColumnIndexOrThrow(_stmt, "test_type")

            val _columnTotalCountIndex = getColumnIndexOrThrow(_stmt, "total_count")

            val _columnCorrectCountIndex = getColumnIndexOrThrow(_stmt, "correct_count")

            val _columnAccuracyIndex = getColumnIndexOrThrow(_stmt, "accuracy")

            val _columnIsPerfectIndex = getColumnIndexOrThrow(_stmt, "is_perfect")

            val _columnWrongWordIdsIndex = getColumnIndexOrThrow(_stmt, "wrong_word_ids")

            val _columnDurationIndex = getColumnIndexOrThrow(_stmt, "duration")

            val _columnCreatedAtIndex = getColumnIndexOrThrow(_stmt, "created_at")

            return ArrayList<TestRecordEntity>().apply {
                // step advances to the next row and returns false once rows run out, so an empty
                // table yields an empty list rather than null.
                while (_stmt.step()) {
                    // Integer columns are read as Long and narrowed with toInt, which keeps only
                    // the low 32 bits for values outside the Int range. is_perfect becomes true
                    // for any nonzero value, so 0 gives false and both 1 and 2 give true.
                    add(TestRecordEntity(id = _stmt.getLong(_columnIdIndex),
                        userId = _stmt.getText(_columnUserIdIndex), testType =
                            _stmt.getText(_columnTestTypeIndex), totalCount =
                            _stmt.getLong(_columnTotalCountIndex).toInt(), correctCount =
                            _stmt.getLong(_columnCorrectCountIndex).toInt(), accuracy =
                            _stmt.getDouble(_columnAccuracyIndex), isPerfect =
                            _stmt.getLong(_columnIsPerfectIndex).toInt() != 0, wrongWordIds =
                            _stmt.getText(_columnWrongWordIdsIndex), duration =
                            _stmt.getLong(_columnDurationIndex), createdAt =
                            _stmt.getLong(_columnCreatedAtIndex)))
                }
            }

        } finally {
            // Runs whether the loop finishes or a column read throws, so the statement is released
            // on both paths.
            _stmt.close()
        }

    }

    /**
     * Loads all user_badges rows into a list at call time, unordered, with the same mapping as
     * getAllBadges and getDisplayedBadgesFlow. A change to UserBadgeEntity must be made in all
     * three copies.
     */
    private fun getAllBadgesFlow(connection: SQLiteConnection): List<UserBadgeEntity> {

        val query = "SELECT * FROM user_badges"

        val _stmt = connection.prepare(query)

        try {

            val _columnBadgeIdIndex = getColumnIndexOrThrow(_stmt, "badge_id")

            val _columnBadgeNameIndex = getColumnIndexOrThrow(_stmt, "badge_name")

            val _columnBadgeIconIndex = getColumnIndexOrThrow(_stmt, "badge_icon")

            val _columnDescriptionIndex = getColumnIndexOrThrow(_stmt, "description")

            val _columnCategoryIndex = getColumnIndexOrThrow(_stmt, "category")

            val _columnRarityIndex = getColumnIndexOrThrow(_stmt, "rarity")

            val _columnIsDisplayedIndex = getColumnIndexOrThrow(_stmt, "is_displayed")

            val _columnUnlockedAtIndex = getColumnIndexOrThrow(_stmt, "unlocked_at")

            return ArrayList<UserBadgeEntity>().apply {
                while (_stmt.step()) {
                    // rarity is narrowed from Long to Int, and is_displayed becomes true for any
                    // nonzero value.
                    add(UserBadgeEntity(badgeId = _stmt.getText(_columnBadgeIdIndex), badgeName =
                        _stmt.getText(_columnBadgeNameIndex), badgeIcon =
                        _stmt.getText(_columnBadgeIconIndex), description =
                        _stmt.getText(_columnDescriptionIndex), category =
                        _stmt.getText(_columnCategoryIndex), rarity = _stmt.getLong(_columnRarityIndex)
                        .toInt(), isDisplayed = _stmt.getLong(_columnIsDisplayedIndex).toInt() != 0,
                        unlockedAt = _stmt.getLong(_columnUnlockedAtIndex)))
                }
            }

        } finally {
            _stmt.close()
        }

    }

    /**
     * Counts the badges whose is_displayed equals exactly 1. Rows holding other nonzero values are
     * not counted here, even though the row mappers read them as displayed.
     */
    private fun getDisplayedBadgesCount(connection: SQLiteConnection): Int {

        val query = "SELECT COUNT(*) FROM user_badges WHERE is_displayed = 1"

        val _stmt = connection.prepare(query)

        // Steps once and reads column 0. COUNT(*) always produces one row, so the 0 fallback
        // applies only if no row comes back. Three matching badges give getLong(0) = 3, which is
        // returned as 3.
        val handler: SQLiteStatement.() -> Int = {

            var _result: Int

            if (step()) {

                _result = getLong(0).toInt()

            } else _result = 0

            _result

        }

        try {
            // run executes the handler with the statement as receiver and passes its Int result
            // out before finally closes the statement.
            return _stmt.run(handler)
        } finally {
            _stmt.close()
        }

    }

    /**
     * Returns only the displayed badges, already sorted, as a list built at call time.
     */
    private fun getDisplayedBadgesFlow(connection: SQLiteConnection): List<UserBadgeEntity> {

        // Sorted by unlocked_at from largest to smallest, so a badge with 300 comes before one
        // with 200. Rows with equal values have no guaranteed relative order.
        val query = "SELECT * FROM user_badges WHERE is_displayed = 1 ORDER BY unlocked_at DESC"

        val _stmt = connection.prepare(query)

        try {

            val _columnBadgeIdIndex = getColumnIndexOrThrow(_stmt, "badge_id")

            val _columnBadgeNameIndex = getColumnIndexOrThrow(_stmt, "badge_name")

            val _columnBadgeIconIndex = getColumnIndexOrThrow(_stmt, "badge_icon")

            val _columnDescriptionIndex = getColumnIndexOrThrow(_stmt, "description")

            val _columnCategoryIndex = getColumnIndexOrThrow(_stmt, "category")

            val _columnRarityIndex = getColumnIndexOrThrow(_stmt, "rarity")

            val _columnIsDisplayedIndex = getColumnIndexOrThrow(_stmt, "is_displayed")

            val _columnUnlockedAtIndex = getColumnIndexOrThrow(_stmt, "unlocked_at")

            return ArrayList<UserBadgeEntity>().apply {
                while (_stmt.step()) {
                    add(UserBadgeEntity(badgeId = _stmt.getText(_columnBadgeIdIndex), badgeName =
                        _stmt.getText(_columnBadgeNameIndex), badgeIcon =
                        _stmt.getText(_columnBadgeIconIndex), description =
                        _stmt.getText(_columnDescriptionIndex), category =
                        _stmt.getText(_columnCategoryIndex), rarity = _stmt.getLong(_columnRarityIndex)
                        .toInt(), isDisplayed = _stmt.getLong(_columnIsDisplayedIndex).toInt() != 0,
                        unlockedAt = _stmt.getLong(_columnUnlockedAtIndex)))
                }
            }

        } finally {
            _stmt.close()
        }

    }

    /**
     * Removes every row from user_badges because the DELETE has no WHERE clause. Running it on an
     * empty table simply changes nothing.
     */
    private fun deleteAllBadges(connection: SQLiteConnection) {

        val query = "DELETE FROM user_badges"

        val _stmt = connection.prepare(query)

        // A single step executes the DELETE; it produces no rows, so the boolean result is
        // ignored.
        val handler: SQLiteStatement.() -> Unit = {

            step()

        }

        try {
            // apply runs the handler and returns the statement itself, which is discarded. Only
            // the side effect of the step matters.
            _stmt.apply(handler)
        } finally {
            _stmt.close()
        }

    }

    /**
     * Identical query and mapping to getAllBadgesFlow; selector 6 reaches this copy and selector 2
     * the other.
     */
    private fun getAllBadges(connection: SQLiteConnection): List<UserBadgeEntity> {

        val query = "SELECT * FROM user_badges"

        val _stmt = connection.prepare(query)

        try {

            val _columnBadgeIdIndex = getColumnIndexOrThrow(_stmt, "badge_id")

            val _columnBadgeNameIndex = getColumnIndexOrThrow(_stmt, "badge_name")

            val _columnBadgeIconIndex = getColumnIndexOrThrow(_stmt, "badge_icon")

            val _columnDescriptionIndex = getColumnIndexOrThrow(_stmt, "description")

            val _columnCategoryIndex = getColumnIndexOrThrow(_stmt, "category")

            val _columnRarityIndex = getColumnIndexOrThrow(_stmt, "rarity")

            val _columnIsDisplayedIndex = getColumnIndexOrThrow(_stmt, "is_displayed")

            val _columnUnlockedAtIndex = getColumnIndexOrThrow(_stmt, "unlocked_at")

            return ArrayList<UserBadgeEntity>().apply {
                while (_stmt.step()) {
                    add(UserBadgeEntity(badgeId = _stmt.getText(_columnBadgeIdIndex), badgeName =
                        _stmt.getText(_columnBadgeNameIndex), badgeIcon =
                        _stmt.getText(_columnBadgeIconIndex), description =
                        _stmt.getText(_columnDescriptionIndex), category =
                        _stmt.getText(_columnCategoryIndex), rarity = _stmt.getLong(_columnRarityIndex)
                        .toInt(), isDisplayed = _stmt.getLong(_columnIsDisplayedIndex).toInt() != 0,
                        unlockedAt = _stmt.getLong(_columnUnlockedAtIndex)))
                }
            }

        } finally {
            _stmt.close()
        }

    }

    /**
     * Empties vocabulary_book in one statement with no filter.
     */
    private fun deleteAllBooks(connection: SQLiteConnection) {

        val query = "DELETE FROM vocabulary_book"

        val _stmt = connection.prepare(query)

        val handler: SQLiteStatement.() -> Unit = {

            step()

        }

        try {
            _stmt.apply(handler)
        } finally {
            _stmt.close()
        }

    }

    /**
     * Reads every vocabulary_book row, unordered, into VocabularyBookEntity objects. getAllBooks
     * and the downloaded and not-downloaded readers below repeat this mapping.
     */
    private fun getAllBooksFlow(connection: SQLiteConnection): List<VocabularyBookEntity> {

        val query = "SELECT * FROM vocabulary_book"

        val _stmt = connection.prepare(query)

        try {

            val _columnBookIdIndex = getColumnIndexOrThrow(_stmt, "book_id")

            val _columnNameIndex = getColumnIndexOrThrow(_stmt, "name")

            val _columnDescriptionIndex = getColumnIndexOrThrow(_stmt, "description")

            val _columnVersionIndex = getColumnIndexOrThrow(_stmt, "version")

            val _columnTotalWordsIndex = getColumnIndexOrThrow(_stmt, "total_words")

            val _columnBasicWordsCountIndex = getColumnIndexOrThrow(_stmt, "basic_words_count")

            val _columnCoreWordsCountIndex = getColumnIndexOrThrow(_stmt, "core_words_count")

            val _columnExtensionWordsCountIndex = getColumnIndexOrThrow(_stmt, "extension_words_count")

            val _columnIsDownloadedIndex = getColumnIndexOrThrow(_stmt, "is_downloaded")

            val _columnUpdatedAtIndex = getColumnIndexOrThrow(_stmt, "updated_at")

            return ArrayList<VocabularyBookEntity>().apply {
                while (_stmt.step()) {
                    // description is the only column checked with isNull, so a SQL NULL there
                    // becomes a Kotlin null while the other text columns are read directly. The
                    // count columns and version are narrowed to Int, and is_downloaded is true for
                    // any nonzero value.
                    add(VocabularyBookEntity(bookId = _stmt.getText(_columnBookIdIndex), name =
                        _stmt.getText(_columnNameIndex), description = if
                    (_stmt.isNull(_columnDescriptionIndex)) null else
                        _stmt.getText(_columnDescriptionIndex), version =
                            _stmt.getLong(_columnVersionIndex).toInt(), totalWords =
                            _stmt.getLong(_columnTotalWordsIndex).toInt(), basicWordsCount =
                            _stmt.getLong(_columnBasicWordsCountIndex).toInt(), coreWordsCount =
                            _stmt.getLong(_columnCoreWordsCountIndex).toInt(), extensionWordsCount =
                            _stmt.getLong(_columnExtensionWordsCountIndex).toInt(), isDownloaded =
                            _stmt.getLong(_columnIsDownloadedIndex).toInt() != 0, updatedAt =
                            _stmt.getLong(_columnUpdatedAtIndex)))
                }
            }

        } finally {
            _stmt.close()
        }

    }

    /**
     * Returns only books stored with is_downloaded = 1, mapped the same way as getAllBooksFlow.
     */
    private fun getDownloadedBooksFlow(connection: SQLiteConnection): List<VocabularyBookEntity> {

        // The filter matches only the value 1, while the mapper treats any nonzero value as
        // downloaded.
        val query = "SELECT * FROM vocabulary_book WHERE is_downloaded = 1"

        val _stmt = connection.prepare(query)

        try {

            val _columnBookIdIndex = getColumnIndexOrThrow(_stmt, "book_id")

            val _columnNameIndex = getColumnIndexOrThrow(_stmt, "name")

            val _columnDescriptionIndex = getColumnIndexOrThrow(_stmt, "description")

            val _columnVersionIndex = getColumnIndexOrThrow(_stmt, "version")

            val _columnTotalWordsIndex = getColumnIndexOrThrow(_stmt, "total_words")

            val _columnBasicWordsCountIndex = getColumnIndexOrThrow(_stmt, "basic_words_count")

            val _columnCoreWordsCountIndex = getColumnIndexOrThrow(_stmt, "core_words_count")

            val _columnExtensionWordsCountIndex = getColumnIndexOrThrow(_stmt, "extension_words_count")

            val _columnIsDownloadedIndex = getColumnIndexOrThrow(_stmt, "is_downloaded")

            val _columnUpdatedAtIndex = getColumnIndexOrThrow(_stmt, "updated_at")

            return ArrayList<VocabularyBookEntity>().apply {
                while (_stmt.step()) {
                    add(VocabularyBookEntity(bookId = _stmt.getText(_columnBookIdIndex), name =
                        _stmt.getText(_columnNameIndex), description = if
                    (_stmt.isNull(_columnDescriptionIndex)) null else
                        _stmt.getText(_columnDescriptionIndex), version =
                            _stmt.getLong(_columnVersionIndex).toInt(), totalWords =
                            _stmt.getLong(_columnTotalWordsIndex).toInt(), basicWordsCount =
                            _stmt.getLong(_columnBasicWordsCountIndex).toInt(), coreWordsCount =
                            _stmt.getLong(_columnCoreWordsCountIndex).toInt(), extensionWordsCount =
                            _stmt.getLong(_columnExtensionWordsCountIndex).toInt(), isDownloaded =
                            _stmt.getLong(_columnIsDownloadedIndex).toInt() != 0, updatedAt =
                            _stmt.getLong(_columnUpdatedAtIndex)))
                }
            }

        } finally {
            _stmt.close()
        }

    }

    /**
     * Counts books stored with is_downloaded = 1, using the single-step count handler. It returns
     * 0 when none match.
     */
    private fun getDownloadedBooksCount(connection: SQLiteConnection): Int {

        val query = "SELECT COUNT(*) FROM vocabulary_book WHERE is_downloaded = 1"

        val _stmt = connection.prepare(query)

        val handler: SQLiteStatement.() -> Int = {

            var _result: Int

            if (step()) {

                _result = getLong(0).toInt()

            } else _result = 0

            _result

        }

        try {
            return _stmt.run(handler)
        } finally {
            _stmt.close()
        }

    }

    /**
     * Counts every row in vocabulary_book with no filter. Five books give 5.
     */
    private fun getAllBooksCount(connection: SQLiteConnection): Int {

        val query = "SELECT COUNT(*) FROM vocabulary_book"

        val _stmt = connection.prepare(query)

        val handler: SQLiteStatement.() -> Int = {

            var _result: Int

            if (step()) {

                _result = getLong(0).toInt()

            } else _result = 0

            _result

        }

        try {
            return _stmt.run(handler)
        } finally {
            _stmt.close()
        }

    }

    /**
     * Same query and mapping as getAllBooksFlow, reached through selector 12 instead of 8.
     */
    private fun getAllBooks(connection: SQLiteConnection): List<VocabularyBookEntity> {

        val query = "SELECT * FROM vocabulary_book"

        val _stmt = connection.prepare(query)

        try {

            val _columnBookIdIndex = getColumnIndexOrThrow(_stmt, "book_id")

            val _columnNameIndex = getColumnIndexOrThrow(_stmt, "name")

            val _columnDescriptionIndex = getColumnIndexOrThrow(_stmt, "description")

            val _columnVersionIndex = getColumnIndexOrThrow(_stmt, "version")

            val _columnTotalWordsIndex = getColumnIndexOrThrow(_stmt, "total_words")

            val _columnBasicWordsCountIndex = getColumnIndexOrThrow(_stmt, "basic_words_count")

            val _columnCoreWordsCountIndex = getColumnIndexOrThrow(_stmt, "core_words_count")

            val _columnExtensionWordsCountIndex = getColumnIndexOrThrow(_stmt, "extension_words_count")

            val _columnIsDownloadedIndex = getColumnIndexOrThrow(_stmt, "is_downloaded")

            val _columnUpdatedAtIndex = getColumnIndexOrThrow(_stmt, "updated_at")

            return ArrayList<VocabularyBookEntity>().apply {
                while (_stmt.step()) {
                    add(VocabularyBookEntity(bookId = _stmt.getText(_columnBookIdIndex), name =
                        _stmt.getText(_columnNameIndex), description = if
                    (_stmt.isNull(_columnDescriptionIndex)) null else
                        _stmt.getText(_columnDescriptionIndex), version =
                            _stmt.getLong(_columnVersionIndex).toInt(), totalWords =
                            _stmt.getLong(_columnTotalWordsIndex).toInt(), basicWordsCount =
                            _stmt.getLong(_columnBasicWordsCountIndex).toInt(), coreWordsCount =
                            _stmt.getLong(_columnCoreWordsCountIndex).toInt(), extensionWordsCount =
                            _stmt.getLong(_columnExtensionWordsCountIndex).toInt(), isDownloaded =
                            _stmt.getLong(_columnIsDownloadedIndex).toInt() != 0, updatedAt =
                            _stmt.getLong(_columnUpdatedAtIndex)))
                }
            }

        } finally {
            _stmt.close()
        }

    }

    /**
     * Returns books stored with is_downloaded = 0. Under SQL comparison rules a NULL in that
     * column matches neither this query nor the = 1 queries, so such a row would appear in neither
     * list.
     */
    private fun getNotDownloadedBooks(connection: SQLiteConnection): List<VocabularyBookEntity> {

        val query = "SELECT * FROM vocabulary_book WHERE is_downloaded = 0"

        val _stmt = connection.prepare(query)

        try {

            val _columnBookIdIndex = getColumnIndexOrThrow(_stmt, "book_id")

            val _columnNameIndex = getColumnIndexOrThrow(_stmt, "name")

            val _columnDescriptionIndex = getColumnIndexOrThrow(_stmt, "description")

            val _columnVersionIndex = getColumnIndexOrThrow(_stmt, "version")

            val _columnTotalWordsIndex = getColumnIndexOrThrow(_stmt, "total_words")

            val _columnBasicWordsCountIndex = getColumnIndexOrThrow(_stmt, "basic_words_count")

            val _columnCoreWordsCountIndex = getColumnIndexOrThrow(_stmt, "core_words_count")

            val _columnExtensionWordsCountIndex = getColumnIndexOrThrow(_stmt, "extension_words_count")

            val _columnIsDownloadedIndex = getColumnIndexOrThrow(_stmt, "is_downloaded")

            val _columnUpdatedAtIndex = getColumnIndexOrThrow(_stmt, "updated_at")

            return ArrayList<VocabularyBookEntity>().apply {
                while (_stmt.step()) {
                    add(VocabularyBookEntity(bookId = _stmt.getText(_columnBookIdIndex), name =
                        _stmt.getText(_columnNameIndex), description = if
                    (_stmt.isNull(_columnDescriptionIndex)) null else
                        _stmt.getText(_columnDescriptionIndex), version =
                            _stmt.getLong(_columnVersionIndex).toInt(), totalWords =
                            _stmt.getLong(_columnTotalWordsIndex).toInt(), basicWordsCount =
                            _stmt.getLong(_columnBasicWordsCountIndex).toInt(), coreWordsCount =
                            _stmt.getLong(_columnCoreWordsCountIndex).toInt(), extensionWordsCount =
                            _stmt.getLong(_columnExtensionWordsCountIndex).toInt(), isDownloaded =
                            _stmt.getLong(_columnIsDownloadedIndex).toInt() != 0, updatedAt =
                            _stmt.getLong(_columnUpdatedAtIndex)))
                }
            }

        } finally {
            _stmt.close()
        }

    }

    /**
     * Same query and mapping as getDownloadedBooksFlow, reached through selector 14 instead of 9.
     */
    private fun getDownloadedBooks(connection: SQLiteConnection): List<VocabularyBookEntity> {

        val query = "SELECT * FROM vocabulary_book WHERE is_downloaded = 1"

        val _stmt = connection.prepare(query)

        try {

            val _columnBookIdIndex = getColumnIndexOrThrow(_stmt, "book_id")

            val _columnNameIndex = getColumnIndexOrThrow(_stmt, "name")

            val _columnDescriptionIndex = getColumnIndexOrThrow(_stmt, "description")

            val _columnVersionIndex = getColumnIndexOrThrow(_stmt, "version")

            val _columnTotalWordsIndex = getColumnIndexOrThrow(_stmt, "total_words")

            val _columnBasicWordsCountIndex = getColumnIndexOrThrow(_stmt, "basic_words_count")

            val _columnCoreWordsCountIndex = getColumnIndexOrThrow(_stmt, "core_words_count")

            val _columnExtensionWordsCountIndex = getColumnIndexOrThrow(_stmt, "extension_words_count")

            val _columnIsDownloadedIndex = getColumnIndexOrThrow(_stmt, "is_downloaded")

            val _columnUpdatedAtIndex = getColumnIndexOrThrow(_stmt, "updated_at")

            return ArrayList<VocabularyBookEntity>().apply {
                while (_stmt.step()) {
                    add(VocabularyBookEntity(bookId = _stmt.getText(_columnBookIdIndex), name =
                        _stmt.getText(_columnNameIndex), description = if
                    (_stmt.isNull(_columnDescriptionIndex)) null else
                        _stmt.getText(_columnDescriptionIndex), version =
                            _stmt.getLong(_columnVersionIndex).toInt(), totalWords =
                            _stmt.getLong(_columnTotalWordsIndex).toInt(), basicWordsCount =
                            _stmt.getLong(_columnBasicWordsCountIndex).toInt(), coreWordsCount =
                            _stmt.getLong(_columnCoreWordsCountIndex).toInt(), extensionWordsCount =
                            _stmt.getLong(_columnExtensionWordsCountIndex).toInt(), isDownloaded =
                            _stmt.getLong(_columnIsDownloadedIndex).toInt() != 0, updatedAt =
                            _stmt.getLong(_columnUpdatedAtIndex)))
                }
            }

        } finally {
            _stmt.close()
        }

    }

    /**
     * Reads every word_affixes row, unordered, into WordAffixEntity objects. queryWordAffixes
     * holds an identical copy of this mapping.
     */
    private fun getAllAffixes(connection: SQLiteConnection): List<WordAffixEntity> {

        val query = "SELECT * FROM word_affixes"

        val _stmt = connection.prepare(query)

        try {

            val _columnAffixIdIndex = getColumnIndexOrThrow(_stmt, "affix_id")

            val _columnAffixIndex = getColumnIndexOrThrow(_stmt, "affix")

            val _columnVariantsIndex = getColumnIndexOrThrow(_stmt, "variants")

            val _columnTypeIndex = getColumnIndexOrThrow(_stmt, "type")

            val _columnCategoryIndex = getColumnIndexOrThrow(_stmt, "category")

            val _columnMeaningsIndex = getColumnIndexOrThrow(_stmt, "meanings")

            val _columnOriginIndex = getColumnIndexOrThrow(_stmt, "origin")

            val _columnMemoryTipIndex = getColumnIndexOrThrow(_stmt, "memory_tip")

            val _columnContentVersionIndex = getColumnIndexOrThrow(_stmt, "content_version")

            return ArrayList<WordAffixEntity>().apply {
                while (_stmt.step()) {
                    // origin and memory_tip are checked with isNull and may become null. The other
                    // text columns, including variants and meanings, are read straight as text,
                    // and content_version is narrowed to Int.
                    add(WordAffixEntity(affixId = _stmt.getText(_columnAffixIdIndex), affix =
                        _stmt.getText(_columnAffixIndex), variants =
                        _stmt.getText(_columnVariantsIndex), type = _stmt.getText(_columnTypeIndex),
                        category = _stmt.getText(_columnCategoryIndex), meanings =
                            _stmt.getText(_columnMeaningsIndex), origin = if
                    (_stmt.isNull(_columnOriginIndex)) null else _stmt.getText(_columnOriginIndex),
                            memoryTip = if (_stmt.isNull(_columnMemoryTipIndex)) null else
                                    _stmt.getText(_columnMemoryTipIndex), contentVersion =
                            _stmt.getLong(_columnContentVersionIndex).toInt()))
                }
            }

        } finally {
            _stmt.close()
        }

    }

    /**
     * Empties word_affixes; there is no WHERE clause, so every affix row is removed.
     */
    private fun deleteAllAffixes(connection: SQLiteConnection) {

        val query = "DELETE FROM word_affixes"

        val _stmt = connection.prepare(query)

        val handler: SQLiteStatement.() -> Unit = {

            step()

        }

        try {
            _stmt.apply(handler)
        } finally {
            _stmt.close()
        }

    }

    /**
     * Only the row count of word_content is read here; no method in this class maps its rows.
     */
    private fun getWordContentCount(connection: SQLiteConnection): Int {

        val query = "SELECT COUNT(*) FROM word_content"

        val _stmt = connection.prepare(query)

        val handler: SQLiteStatement.() -> Int = {

            var _result: Int

            if (step()) {

                _result = getLong(0).toInt()

            } else _result = 0

            _result

        }

        try {
            return _stmt.run(handler)
        } finally {
            _stmt.close()
        }

    }

    /**
     * Empties word_content. It is independent of deleteAllWords, so clearing both tables takes two
     * separate calls.
     */
    private fun deleteAllWordContent(connection: SQLiteConnection) {

        val query = "DELETE FROM word_content"

        val _stmt = connection.prepare(query)

        val handler: SQLiteStatement.() -> Unit = {

            step()

        }

        try {
            _stmt.apply(handler)
        } finally {
            _stmt.close()
        }

    }

    /**
     * Empties word_dictionary, the table that queryWordDictionary and getLocalWordCount read.
     */
    private fun deleteAllWords(connection: SQLiteConnection) {

        val query = "DELETE FROM word_dictionary"

        val _stmt = connection.prepare(query)

        val handler: SQLiteStatement.() -> Unit = {

            step()

        }

        try {
            _stmt.apply(handler)
        } finally {
            _stmt.close()
        }

    }

    /**
     * Counts all word_dictionary rows with the single-step handler.
     */
    private fun getLocalWordCount(connection: SQLiteConnection): Int {

        val query = "SELECT COUNT(*) FROM word_dictionary"

        val _stmt = connection.prepare(query)

        val handler: SQLiteStatement.() -> Int = {

            var _result: Int

            if (step()) {

                // COUNT(*) arrives as a Long; 1500 rows give 1500 after toInt.
                _result = getLong(0).toInt()

            } else _result = 0

            _result

        }

        try {
            return _stmt.run(handler)
        } finally {
            _stmt.close()
        }

    }

    /**
     * Same query and mapping as getAllAffixes. Selector 17 reaches this copy directly from invoke,
     * while selector 15 reaches the other through a wrapper.
     */
    private fun queryWordAffixes(connection: SQLiteConnection): List<WordAffixEntity> {

        val query = "SELECT * FROM word_affixes"

        val _stmt = connection.prepare(query)

        try {

            val _columnAffixIdIndex = getColumnIndexOrThrow(_stmt, "affix_id")

            val _columnAffixIndex = getColumnIndexOrThrow(_stmt, "affix")

            val _columnVariantsIndex = getColumnIndexOrThrow(_stmt, "variants")

            val _columnTypeIndex = getColumnIndexOrThrow(_stmt, "type")

            val _columnCategoryIndex = getColumnIndexOrThrow(_stmt, "category")

            val _columnMeaningsIndex = getColumnIndexOrThrow(_stmt, "meanings")

            val _columnOriginIndex = getColumnIndexOrThrow(_stmt, "origin")

            val _columnMemoryTipIndex = getColumnIndexOrThrow(_stmt, "memory_tip")

            val _columnContentVersionIndex = getColumnIndexOrThrow(_stmt, "content_version")

            return ArrayList<WordAffixEntity>().apply {
                while (_stmt.step()) {
                    add(WordAffixEntity(affixId = _stmt.getText(_columnAffixIdIndex), affix =
                        _stmt.getText(_columnAffixIndex), variants =
                        _stmt.getText(_columnVariantsIndex), type = _stmt.getText(_columnTypeIndex),
                        category = _stmt.getText(_columnCategoryIndex), meanings =
                            _stmt.getText(_columnMeaningsIndex), origin = if
                    (_stmt.isNull(_columnOriginIndex)) null else _stmt.getText(_columnOriginIndex),
                            memoryTip = if (_stmt.isNull(_columnMemoryTipIndex)) null else
                                    _stmt.getText(_columnMemoryTipIndex), contentVersion =
                            _stmt.getLong(_columnContentVersionIndex).toInt()))
                }
            }

        } finally {
            _stmt.close()
        }

    }

    /**
     * Reads all dictionary entries sorted by word name into WordDictionaryEntity objects.
     */
    private fun queryWordDictionary(connection: SQLiteConnection): List<WordDictionaryEntity> {

        // Ascending order puts "apple" before "banana". The exact ordering follows the column's
        // collation in the schema.
        val query = "SELECT * FROM word_dictionary ORDER BY word_name ASC"

        val _stmt = connection.prepare(query)

        try {

            val _columnWordIdIndex = getColumnIndexOrThrow(_stmt, "word_id")

            val _columnWordNameIndex = getColumnIndexOrThrow(_stmt, "word_name")

            val _columnPhoneticIndex = getColumnIndexOrThrow(_stmt, "phonetic")

            val _columnDefinitionIndex = getColumnIndexOrThrow(_stmt, "definition")

            val _columnAudioUrlIndex = getColumnIndexOrThrow(_stmt, "audio_url")

            return ArrayList<WordDictionaryEntity>().apply {
                while (_stmt.step()) {
                    // word_id is read as a full Long without narrowing. phonetic and audio_url may
                    // be null, but definition is read directly as text.
                    add(WordDictionaryEntity(wordId = _stmt.getLong(_columnWordIdIndex), wordName =
                        _stmt.getText(_columnWordNameIndex), phonetic = if
                    (_stmt.isNull(_columnPhoneticIndex)) null else
                        _stmt.getText(_columnPhoneticIndex), definition =
                            _stmt.getText(_columnDefinitionIndex), audioUrl = if
                    (_stmt.isNull(_columnAudioUrlIndex)) null else
                        _stmt.getText(_columnAudioUrlIndex)))
                }
            }

        } finally {
            _stmt.close()
        }

    }

    /**
     * Empties test_records, the table read by getAllTestRecords.
     */
    private fun deleteAllTestRecords(connection: SQLiteConnection) {

        val query = "DELETE FROM test_records"

        val _stmt = connection.prepare(query)

        val handler: SQLiteStatement.() -> Unit = {

            step()

        }

        try {
            _stmt.apply(handler)
        } finally {
            _stmt.close()
        }

    }

    /**
     * Fills a Ktor Logging plugin config by replacing its logger and setting its detail level.
     */
    private fun configureLogging(config: LoggingConfig) {

        config.logger = SilentHttpLogger()

        // In Ktor, INFO logs request and response summary lines without headers or bodies.
        config.level = LogLevel.INFO

    }

    /**
     * Tags an outgoing Ktor request as a release build, both in the URL and in a header.
     */
    private fun configureReleaseRequest(builder: HttpRequestBuilder) {

        // Adds env=release to the URL query. Calling this twice on one builder appends the
        // parameter a second time.
        builder.parameter("env", "release")

        // Ktor's header appends rather than replaces, so repeated calls produce repeated values
        // for this header.
        builder.header("X-App-Environment", "release")

    }

    /**
     * Installs JSON into content negotiation. It passes a new instance with selector 29, which
     * invoke routes to its else branch, configureNegotiationJsonBuilder. Renumbering the when
     * branches would silently change which settings this path gets.
     */
    private fun configureJsonSerializer(config: ContentNegotiationConfig) {

        config.json(coil3.network.g.c(DaoQueryLambda(29)))

    }

    /**
     * Shared by selectors 23 and 24. Properties still holding their default values are written
     * when encoding, and unknown keys in incoming JSON are skipped instead of failing decoding.
     */
    private fun configureJsonBuilder(builder: JsonBuilder) {

        builder.encodeDefaults = true

        builder.ignoreUnknownKeys = true

    }

    /**
     * Stricter about output and looser about input than configureJsonBuilder; it is reached
     * through the else branch, including selector 29.
     */
    private fun configureNegotiationJsonBuilder(builder: JsonBuilder) {

        builder.encodeDefaults = true

        builder.ignoreUnknownKeys = true

        // With explicitNulls false, null properties are left out of encoded JSON, and absent keys
        // for nullable properties decode as null.
        builder.explicitNulls = false

        // Lenient parsing accepts input that strict JSON rejects, such as unquoted keys and string
        // values.
        builder.isLenient = true

    }

    /**
     * Registers thirteen networking types as singletons in the given module, one after another.
     * Every definition uses the root scope qualifier, no extra qualifier, Kind.Singleton and no
     * secondary types, so each type can be looked up only by its own class.
     */
    private fun registerKoinDefinitions(module: Module) {

        // Shared by every definition below, so changing either value changes all thirteen
        // registrations together.
        val kind = Kind.Singleton

        val secondaryTypes = emptyList<KClass<*>>()

        // Each class is paired with a ModuleLambdaDispatcher selector that serves as its
        // definition. The numbers do not follow the order of registration, so keep each class with
        // its own number when moving lines.
        val networkConfigFactory = KoinFactories.singleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
            NetworkConfig::class, null, ModuleLambdaDispatcher(8), kind, secondaryTypes), module)

        // When the module was declared with createdAtStart, each factory is also marked for eager
        // creation as Koin starts, instead of on first lookup.
        if (module._createdAtStart) module.prepareForCreationAtStart(networkConfigFactory)

        KoinDefinition(module, networkConfigFactory)

        val baseUrlProviderFactory = KoinFactories.singleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
            BaseUrlProvider::class, null, ModuleLambdaDispatcher(12), kind, secondaryTypes), module)

        if (module._createdAtStart) module.prepareForCreationAtStart(baseUrlProviderFactory)

        KoinDefinition(module, baseUrlProviderFactory)

        val httpClientFactory = KoinFactories.singleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
            HttpClient::class, null, ModuleLambdaDispatcher(13), kind, secondaryTypes), module)

        if (module._createdAtStart) module.prepareForCreationAtStart(httpClientFactory)

        KoinDefinition(module, httpClientFactory)

        val requestBuilderFactory = KoinFactories.singleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
            HttpRequestBuilder2::class, null, ModuleLambdaDispatcher(14), kind, secondaryTypes), module)

        if (module._createdAtStart) module.prepareForCreationAtStart(requestBuilderFactory)

        KoinDefinition(module, requestBuilderFactory)

        val authApiFactory = KoinFactories.singleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
            KtorAuthApi::class, null, ModuleLambdaDispatcher(15), kind, secondaryTypes), module)

        if (module._createdAtStart) module.prepareForCreationAtStart(authApiFactory)

        KoinDefinition(module, authApiFactory)

        val apiServiceFactory = KoinFactories.singleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
            ApiService::class, null, ModuleLambdaDispatcher(16), kind, secondaryTypes), module)

        if (module._createdAtStart) module.prepareForCreationAtStart(apiServiceFactory)

        KoinDefinition(module, apiServiceFactory)

        // UserApi uses selector 4 although it is registered seventh; the ascending selectors 4–7
        // belong to this and the next three definitions.
        val userApiFactory = KoinFactories.singleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
            UserApi::class, null, ModuleLambdaDispatcher(4), kind, secondaryTypes), module)

        if (module._createdAtStart) module.prepareForCreationAtStart(userApiFactory)

        KoinDefinition(module, userApiFactory)

        val wordApiFactory = KoinFactories.singleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
            KtorWordApi::class, null, ModuleLambdaDispatcher(5), kind, secondaryTypes), module)

        if (module._createdAtStart) module.prepareForCreationAtStart(wordApiFactory)

        KoinDefinition(module, wordApiFactory)

        val remoteConfigApiFactory = KoinFactories.singleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
            KtorRemoteConfigApi::class, null, ModuleLambdaDispatcher(6), kind, secondaryTypes), module)

        if (module._createdAtStart) module.prepareForCreationAtStart(remoteConfigApiFactory)

        KoinDefinition(module, remoteConfigApiFactory)

        val userSyncApiFactory = KoinFactories.singleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
            KtorUserSyncApi::class, null, ModuleLambdaDispatcher(7), kind, secondaryTypes), module)

        if (module._createdAtStart) module.prepareForCreationAtStart(userSyncApiFactory)

        KoinDefinition(module, userSyncApiFactory)

        val userInteractionApiFactory = KoinFactories.singleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
            KtorUserInteractionApi::class, null, ModuleLambdaDispatcher(9), kind, secondaryTypes), module)

        if (module._createdAtStart) module.prepareForCreationAtStart(userInteractionApiFactory)

        KoinDefinition(module, userInteractionApiFactory)

        val responseHandlerFactory = KoinFactories.singleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
            ApiResponseHandler::class, null, ModuleLambdaDispatcher(10), kind, secondaryTypes), module)

        if (module._createdAtStart) module.prepareForCreationAtStart(responseHandlerFactory)

        KoinDefinition(module, responseHandlerFactory)

        // Last registration. Once this returns, all thirteen classes can be resolved from this
        // module.
        val apiClientFactory = KoinFactories.singleFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier,
            ApiClient::class, null, ModuleLambdaDispatcher(11), kind, secondaryTypes), module)

        if (module._createdAtStart) module.prepareForCreationAtStart(apiClientFactory)

        KoinDefinition(module, apiClientFactory)

    }

    /**
     * Each invoke* wrapper below only casts the untyped argument to the type its target needs.
     * Unit-returning wrappers make invoke return Unit, and expression-bodied ones pass the query
     * result through.
     */
    private fun invokeRegisterKoinDefinitions(modContainer: Any?) {

        registerKoinDefinitions(modContainer as Module)

    }

    private fun invokeConfigureJsonSerializer(modContainer: Any?) {

        // Cast to ContentNegotiationConfig, so selector 27 must be applied inside a
        // content-negotiation install block.
        configureJsonSerializer(modContainer as ContentNegotiationConfig)

    }

    private fun invokeConfigureLogging(modContainer: Any?) {

        configureLogging(modContainer as LoggingConfig)

    }

    private fun invokeConfigureJsonBuilder(modContainer: Any?) {

        configureJsonBuilder(modContainer as JsonBuilder)

    }

    private fun invokeConfigureNegotiationJsonBuilder(modContainer: Any?) {

        // Reached for selector 29 and every selector with no branch of its own, so any unmatched
        // number expects a JsonBuilder.
        configureNegotiationJsonBuilder(modContainer as JsonBuilder)

    }

    private fun invokeConfigureReleaseRequest(modContainer: Any?) {

        // Selector 25 expects a Ktor request builder. Passing anything else throws before any
        // parameter or header is added.
        configureReleaseRequest(modContainer as HttpRequestBuilder)

    }

    /**
     * Returns the Int count as the result of invoke for selector 22.
     */
    private fun invokeGetLocalWordCount(modContainer: Any?) = getLocalWordCount(modContainer as
            SQLiteConnection)

    private fun invokeDeleteAllWords(modContainer: Any?) {

        deleteAllWords(modContainer as SQLiteConnection)

    }

    /**
     * Selector 18 yields the word_content row count as an Int.
     */
    private fun invokeGetWordContentCount(modContainer: Any?) = getWordContentCount(modContainer as
            SQLiteConnection)

    private fun invokeDeleteAllWordContent(modContainer: Any?) {

        deleteAllWordContent(modContainer as SQLiteConnection)

    }

    private fun invokeDeleteAllAffixes(modContainer: Any?) {

        deleteAllAffixes(modContainer as SQLiteConnection)

    }

    /**
     * Selector 15's list comes from getAllAffixes, while selector 17's comes from queryWordAffixes
     * with the same rows.
     */
    private fun invokeGetAllAffixes(modContainer: Any?) = getAllAffixes(modContainer as
            SQLiteConnection)

    /**
     * Selectors 9 and 14 both yield the downloaded books, through different method copies.
     */
    private fun invokeGetDownloadedBooks(modContainer: Any?) = getDownloadedBooks(modContainer as
            SQLiteConnection)

    /**
     * Selector 13 is the only route to books stored with is_downloaded = 0.
     */
    private fun invokeGetNotDownloadedBooks(modContainer: Any?) = getNotDownloadedBooks(modContainer as
            SQLiteConnection)

    private fun invokeGetAllBooks(modContainer: Any?) = getAllBooks(modContainer as
            SQLiteConnection)

    /**
     * Selector 11 counts every book regardless of download state; selector 10 counts only
     * downloaded ones.
     */
    private fun invokeGetAllBooksCount(modContainer: Any?) = getAllBooksCount(modContainer as
            SQLiteConnection)

    private fun invokeGetDownloadedBooksCount(modContainer: Any?) = getDownloadedBooksCount(modContainer as
            SQLiteConnection)

    private fun invokeGetDownloadedBooksFlow(modContainer: Any?) = getDownloadedBooksFlow(modContainer as
            SQLiteConnection)

    private fun invokeGetAllBooksFlow(modContainer: Any?) = getAllBooksFlow(modContainer as
            SQLiteConnection)

    private fun invokeDeleteAllBooks(modContainer: Any?) {

        deleteAllBooks(modContainer as SQLiteConnection)

    }

    private fun invokeGetAllBadges(modContainer: Any?) = getAllBadges(modContainer as
            SQLiteConnection)

    private fun invokeDeleteAllBadges(modContainer: Any?) {

        deleteAllBadges(modContainer as SQLiteConnection)

    }

    /**
     * Selector 4 yields displayed badges sorted by unlocked_at; selectors 2 and 6 yield all badges
     * unsorted.
     */
    private fun invokeGetDisplayedBadgesFlow(modContainer: Any?) = getDisplayedBadgesFlow(modContainer as
            SQLiteConnection)

    private fun invokeGetDisplayedBadgesCount(modContainer: Any?) = getDisplayedBadgesCount(modContainer as
            SQLiteConnection)

    private fun invokeGetAllBadgesFlow(modContainer: Any?) = getAllBadgesFlow(modContainer as
            SQLiteConnection)

    /**
     * Expression-bodied, so for selector 1 invoke returns the Unit that deleteAllTestRecords
     * produces.
     */
    private fun invokeDeleteAllTestRecords(modContainer: Any?) = deleteAllTestRecords(modContainer
            as SQLiteConnection)

    /**
     * Selector 0's list is built fully before invoke returns, and its statement is already closed
     * by then.
     */
    private fun invokeGetAllTestRecords(modContainer: Any?) = getAllTestRecords(modContainer as
            SQLiteConnection)

}
