/*
 * Runs the book count query once and discards its result; being the first DAO call, it makes Room
 * open the connection and run the open callbacks early.
 */
package braneno.catalog.app.data.local.db

/**
 * 触发一次轻量查询来预热数据库。
 */
suspend fun warmUpDatabase(database: DictionaryDatabase) {
    database.dictDatabaseDao().getVocabularyBookCount()
}
