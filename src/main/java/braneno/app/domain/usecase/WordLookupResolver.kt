/*
 * Answers exact and prefix word queries from the dictionary table, the word content store, an
 * in-memory content cache and the current user's book progress. resolveExact prefers stored
 * content, falls back to the cache, warms the cache and merges progress into a WordLookupPayload.
 * search merges two prefix queries by lower-cased name. Private extensions build the prefix query
 * bound, map progress entities and build placeholder content from dictionary rows.
 */
package braneno.app.domain.usecase

import app.common.WordRepository
import app.model.AudioResource
import app.model.UserWordProgress
import app.model.WordSupplementaryInfo
import app.utils.CommonUtils
import braneno.app.data.cache.SharedWordContentMemoryCache
import braneno.catalog.app.data.local.db.HybridWordContentStore
import braneno.app.data.local.db.dao.DictDatabaseDao
import braneno.app.data.local.db.dao.UserWordProgressDao
import braneno.app.data.local.db.dao.WordContentDao
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity
import braneno.fu.app.data.local.db.entity.WordDictionaryEntity
import braneno.fu.app.data.repository.impl.WordRepositoryImpl
import braneno.fu.app.data.state.AppStateHolder
import braneno.fu.app.domain.model.ExamSpecificDefinition
import braneno.fu.app.domain.model.ExamType
import java.util.Locale

/**
 * 单词查询用例 — 将词典查询、内容缓存、学习进度合并为一站式接口。
 *
 * 查询顺序：词典数据 → 单词内容 → 学习进度 → 合并结果。
 * 同时负责触发内容缓存更新。
 */
class WordLookupResolver(
    private val appState: AppStateHolder,
    private val dictDatabaseDao: DictDatabaseDao,
    private val wordContentDao: WordContentDao,
    private val userWordProgressDao: UserWordProgressDao,
    private val sharedWordContentMemoryCache: SharedWordContentMemoryCache,
    private val wordRepository: WordRepository
) {
    /**
     * Returns null only when the query is blank or when neither a dictionary row nor any content
     * is found.
     */
    suspend fun resolveExact(query: String): WordLookupPayload? {
        val normalizedQuery = com.ot.pubsub.g.a_2.F(query)
        if (normalizedQuery.isBlank()) return null

        val dictionaryWord = dictDatabaseDao.getDictionaryWordByName(normalizedQuery)
        // The casts require wordRepository to be a WordRepositoryImpl backed by a
        // HybridWordContentStore; any other type throws ClassCastException.
        val contentWord = ((wordRepository as WordRepositoryImpl).wordContentStore as HybridWordContentStore)
            .getWordByName(normalizedQuery)

        // Stored content wins, and the memory cache is consulted only when the store has nothing
        // and a dictionary row supplies a wordId.
        val fullContent = contentWord ?: dictionaryWord?.let { entry ->
            sharedWordContentMemoryCache.getOrNull(entry.wordId)?.fullContent
        }

        // Only content read from the store is put into the cache, so a cache hit is not written
        // back.
        if (contentWord != null) {
            sharedWordContentMemoryCache.putFromWord(contentWord)
        }

        val userId = appState.userId.value?.trim().orEmpty()
        val bookId = appState.currentBookId.value.trim()
        // Progress is fetched only when there is content and both the user and the book are
        // non-blank; otherwise no user progress is merged.
        val userProgress = if (fullContent != null && userId.isNotBlank() && bookId.isNotBlank()) {
            userWordProgressDao.getByUserAndBookAndWord(userId, bookId, fullContent.wordId)?.asDomain()
        } else {
            null
        }

        // Without full content, a dictionary row still yields placeholder content, so
        // mergedContent is null only when dictionaryWord is also null.
        val mergedContent = if (fullContent != null) {
            with(CommonUtils) { fullContent.mergeBookInfo(userProgress, bookId) }
        } else {
            dictionaryWord?.toPlaceholderWordContent(bookId)
        }

        if (dictionaryWord == null && mergedContent == null) return null

        val wordName = dictionaryWord?.wordName
            ?: mergedContent?.wordName
            ?: normalizedQuery
        val wordId = dictionaryWord?.wordId ?: mergedContent?.wordId
        val phonetic = dictionaryWord?.phonetic
            ?: mergedContent?.phoneticUS
            ?: ""

        return WordLookupPayload(
            wordName = wordName,
            wordId = wordId,
            phonetic = phonetic,
            audioUrl = dictionaryWord?.audioUrl ?: mergedContent?.audioResources?.firstOrNull()?.url,
            dictDefinition = dictionaryWord?.definition.orEmpty(),
            wordContent = mergedContent
        )
    }

    suspend fun search(limit: Int, query: String): List<WordLookupSearchItem> {
        val normalizedQuery = com.ot.pubsub.g.a_2.F(query)
        if (normalizedQuery.isBlank()) return emptyList()

        // The bound from nextPrefixBoundary closes the prefix range, for example "ab" gives "ac".
        val dictionaryResults = dictDatabaseDao.searchDictionaryWordsByPrefix(
            normalizedQuery,
            normalizedQuery.nextPrefixBoundary(),
            limit
        )
        val cachedResults = wordContentDao.searchByWordNamePrefixIgnoreCase(normalizedQuery, limit)

        // Keys are names lower-cased with Locale.ROOT, and the first dictionary row per key wins.
        // LinkedHashMap keeps dictionary order, and replacing a key keeps that key's original
        // position.
        val merged = LinkedHashMap<String, WordLookupSearchItem>()
        dictionaryResults.forEach { entry ->
            val key = entry.wordName.lowercase(Locale.ROOT)
            if (!merged.containsKey(key)) {
                merged[key] = WordLookupSearchItem(
                    wordId = entry.wordId,
                    wordName = entry.wordName,
                    phonetic = entry.phonetic.orEmpty(),
                    meaningPreview = entry.definition,
                    hasWordContent = false
                )
            }
        }
        cachedResults.forEach { entity ->
            val existing = merged[entity.wordName.lowercase(Locale.ROOT)]
            // A cached entity replaces any dictionary item with its own wordId and spelling but
            // keeps the dictionary phonetic and preview. Unmatched entities get an empty phonetic
            // and preview.
            merged[entity.wordName.lowercase(Locale.ROOT)] = WordLookupSearchItem(
                wordId = entity.wordId,
                wordName = entity.wordName,
                phonetic = existing?.phonetic.orEmpty(),
                meaningPreview = existing?.meaningPreview.orEmpty(),
                hasWordContent = true
            )
        }
        // Example: with limit 2, dictionary apple and apply plus cache Apple and applet give
        // Apple, apply, applet, which is trimmed to Apple, apply.
        return merged.values.take(limit)
    }

}

/** 计算前缀查询的上界：末位可递增的字符加一并截断其后内容。 */
private fun String.nextPrefixBoundary(): String {
    if (isEmpty()) return "\uffff"
    val chars = toCharArray()
    // Scans from the end for a char that can be incremented and drops the maxed chars after it, so
    // "a" followed by U+FFFF becomes "b". If every char is U+FFFF, one more U+FFFF is appended.
    for (index in chars.indices.reversed()) {
        if (chars[index] < '\uffff') {
            chars[index] = chars[index] + 1
            return String(chars, 0, index + 1)
        }
    }
    return this + "\uffff"
}

/**
 * Arguments are positional, so their order must match the UserWordProgress constructor parameters.
 */
private fun UserWordProgressEntity.asDomain(): UserWordProgress = UserWordProgress(
    userId,
    bookId,
    wordId,
    wordLevel,
    sortOrder,
    primaryRoot,
    learnedAt,
    isCollected,
    userNotes,
    easinessFactor,
    interval,
    repetitionCount,
    masteryScore,
    consecutiveCorrect,
    lastReviewTime,
    nextReviewTime,
    isSynced,
    localModifiedTime
)

/** 仅有词典数据时，构造一个占位的单词内容。 */
private fun WordDictionaryEntity.toPlaceholderWordContent(bookId: String): WordSupplementaryInfo {
    // An audio entry tagged dict is added only for a non-blank audioUrl; otherwise the list is
    // empty.
    val audioResources = audioUrl
        ?.takeIf { it.isNotBlank() }
        ?.let { listOf(AudioResource(it, "dict", null)) }
        .orEmpty()
    // Builds a single definition with id dict:wordId under ExamType.OTHER, and uses the
    // placeholder text when the dictionary definition is blank.
    val definitions = listOf(
        ExamSpecificDefinition(
            "dict:$wordId",
            listOf(ExamType.OTHER.name),
            "",
            if (definition.isBlank()) "\u93c6\u509b\u68e4\u95b2\u5a41\u7b9f" else definition,
            null
        )
    )
    // The dictionary phonetic is passed in two positions, and the caller's bookId is carried into
    // the content.
    return WordSupplementaryInfo(
        wordId, wordName, phonetic, phonetic, audioResources, null, definitions,
        listOf("\u7487\u5d85\u5400"), emptyList(), emptyList(), emptyList(), null,
        emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
        null, bookId, 1, false, 2.5, 0, 0, 0, 0, null, null, null
    )
}
