/*
 * Converts between Room entities and domain models for books, word progress, book-word relations
 * and daily study and review plans, and decodes encrypted word content. It also merges books
 * stored in Room with books derived from the dictionary, and builds alphabetic index keys and a
 * sync cursor key. Most of the mappers copy fields one for one and come in inverse pairs, so a
 * field added to a model must be added on both sides. The only shared state is jsonFormat, which
 * decodeWordContent reads.
 */
package braneno.catalog.app.data.local.db

import coil3.network.g
import app.remote.dto.WordContentDto
import app.mapper.toWordContent
import app.model.AudioResource
import app.model.BookWordRef
import app.model.ReviewPlanItem
import app.model.StudyPlanItem
import app.model.UserWordProgress
import app.model.VocabularyBook
import app.model.WordContent
import org.slf4j.helpers.i_2
import braneno.fu.app.data.local.db.entity.BookWordRelationEntity
import braneno.fu.app.data.local.db.entity.DailyReviewWordEntity
import braneno.fu.app.data.local.db.entity.DailyStudyWordEntity
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity
import braneno.fu.app.data.local.db.entity.VocabularyBookEntity
import braneno.fu.app.data.local.db.entity.WordContentEntity
import braneno.fu.app.data.local.db.entity.WordDictionaryEntity
import braneno.fu.app.domain.model.ExamSpecificDefinition
import braneno.fu.app.domain.model.ExamType
import braneno.ads.app.platform.AndroidPlatformCrypto
import braneno.ads.app.platform.PlatformCrypto

/**
 * Built once through g.c with prettyPrint set to false, then reused by every decodeWordContent
 * call.
 */
private val jsonFormat = g.c { it.prettyPrint = false }

/**
 * Trims the input and upper-cases its first character; "  apple" gives "A", while an empty or
 * all-whitespace string gives "".
 */
fun capitalizeFirstChar(value: String): String =
    value.trim().firstOrNull()?.uppercaseChar()?.toString().orEmpty()

/**
 * Every key that does not start with a letter, including an empty one, becomes "#". Then
 * duplicates are dropped, and "#" is sorted after the letters; ["banana", "apple", "9lives", "",
 * "Apple"] gives ["A", "B", "#"].
 */
fun sortByInitial(keys: List<String>): List<String> =
    keys.map { capitalizeFirstChar(it) }
        .map { key ->
            if (key.firstOrNull()?.isLetter() == true) {
                key
            } else {
                "#"
            }
        }
        .filter { it.isNotBlank() }
        .distinct()
        .sortedWith(compareBy<String> { it == "#" }.thenBy { it })

/**
 * A null userId is interpolated as the text "null", so (null, "words") gives
 * "progress_pull_cursor_null_words" and ("u1", "words") gives "progress_pull_cursor_u1_words".
 */
fun progressPullCursorKey(
    userId: String?,
    tableName: String,
): String = "progress_pull_cursor_${userId}_$tableName"

fun BookWordRelationEntity.toBookWordRelationModel(): BookWordRef =
    BookWordRef(
        bookId = bookId,
        wordId = wordId,
        wordLevel = wordLevel,
        sortOrder = sortOrder,
        primaryRoot = primaryRoot,
    )

/**
 * Inverse of toUserWordProgressEntity below; both must list the same fields or a round trip loses
 * data.
 */
fun UserWordProgressEntity.toUserWordProgressModel(): UserWordProgress = UserWordProgress(
    userId = userId, bookId = bookId, wordId = wordId, wordLevel = wordLevel, sortOrder = sortOrder,
    primaryRoot = primaryRoot, learnedAt = learnedAt, isCollected = isCollected,
    userNotes = userNotes, easinessFactor = easinessFactor, interval = interval,
    repetitionCount = repetitionCount, masteryScore = masteryScore,
    consecutiveCorrect = consecutiveCorrect, lastReviewTime = lastReviewTime,
    nextReviewTime = nextReviewTime, isSynced = isSynced, localModifiedTime = localModifiedTime,
)

fun VocabularyBookEntity.toVocabularyBookModel(): VocabularyBook = VocabularyBook(
    bookId = bookId, name = name, totalWords = totalWords, basicWordsCount = basicWordsCount,
    coreWordsCount = coreWordsCount, extensionWordsCount = extensionWordsCount,
    description = description, version = version, isDownloaded = isDownloaded, updatedAt = updatedAt,
)

/**
 * Inverse of toVocabularyBookModel above, with the same field-for-field rule.
 */
fun VocabularyBook.toEntity(): VocabularyBookEntity = VocabularyBookEntity(
    bookId = bookId, name = name, description = description, version = version, totalWords = totalWords,
    basicWordsCount = basicWordsCount, coreWordsCount = coreWordsCount,
    extensionWordsCount = extensionWordsCount, isDownloaded = isDownloaded, updatedAt = updatedAt,
)

// Only payloads sealed with the local platform key and carrying a checksum are decoded.
fun WordContentEntity.decodeWordContent(
    platformCrypto: PlatformCrypto,
): WordContent? {
    // Both checks run before any decryption, so rejected entries cost no crypto work.
    if (payloadKeyId != "local-platform-crypto-v1" || payloadChecksum.isBlank()) return null
    // A failed decryption Result becomes null here rather than throwing.
    val payload = (platformCrypto as AndroidPlatformCrypto)
        .decrypt(encryptedPayload)
        .getOrNull()
        ?: return null
    // The value i_2.X returns for the decrypted payload must equal the stored checksum once that
    // is lower-cased; on a mismatch the function returns null before any JSON is parsed.
    val checksum = i_2.X(payload)
    if (checksum != payloadChecksum.lowercase()) return null
    val json = g.w(payload) ?: return null
    // Any exception from decoding or from toWordContent becomes null, so each failure path of this
    // function returns null.
    return runCatching {
        jsonFormat.decodeFromString(WordContentDto.serializer(), json).toWordContent()
    }.getOrNull()
}

fun UserWordProgress.toUserWordProgressEntity(): UserWordProgressEntity =
    UserWordProgressEntity(
        userId = userId,
        bookId = bookId,
        wordId = wordId,
        wordLevel = wordLevel,
        sortOrder = sortOrder,
        primaryRoot = primaryRoot,
        learnedAt = learnedAt,
        isCollected = isCollected,
        userNotes = userNotes,
        easinessFactor = easinessFactor,
        interval = interval,
        repetitionCount = repetitionCount,
        masteryScore = masteryScore,
        consecutiveCorrect = consecutiveCorrect,
        lastReviewTime = lastReviewTime,
        nextReviewTime = nextReviewTime,
        isSynced = isSynced,
        localModifiedTime = localModifiedTime,
    )

// A dictionary entry only carries one definition; the remaining sections stay empty.
fun WordDictionaryEntity.toWordContentFromDictionary(): WordContent = WordContent(
    wordId, wordName,
    phonetic, phonetic,
    audioUrl
        ?.takeIf { it.isNotBlank() }
        ?.let {
            // A non-blank audioUrl becomes a single AudioResource labelled "default"; a null or
            // blank URL gives an empty list.
            listOf(AudioResource(it, "default", null))
        }
        ?: emptyList(),
    null,
    listOf(
        ExamSpecificDefinition("dict:$wordId", listOf(ExamType.OTHER.name), "", definition, null),
    ),
    emptyList(),
    emptyList(),
    null,
    emptyList(),
    emptyList(),
    emptyList(),
    emptyList(),
    emptyList(),
    null,
    emptyList(),
    emptyList(),
    emptyList(),
    emptyList(),
    1,
)

/**
 * If either book is null, the other is returned as it is, and two nulls give null. Otherwise
 * primary wins for the name unless it is blank, for the description unless it is null, and for
 * each count unless it is 0 or less. The version and updatedAt take the larger value, and
 * isDownloaded is true if either book has it; primary totalWords 0 against fallback 1200 gives
 * 1200, and versions 3 and 5 give 5.
 */
internal fun mergeVocabularyBook(primary: VocabularyBook?, fallback: VocabularyBook?): VocabularyBook? =
    when {
        primary == null -> fallback
        fallback == null -> primary
        else -> primary.copy(
            name = primary.name.ifBlank { fallback.name },
            description = primary.description ?: fallback.description,
            totalWords = if (primary.totalWords > 0) primary.totalWords else fallback.totalWords,
            basicWordsCount = if (primary.basicWordsCount > 0) primary.basicWordsCount else fallback.basicWordsCount,
            coreWordsCount = if (primary.coreWordsCount > 0) primary.coreWordsCount else fallback.coreWordsCount,
            extensionWordsCount = if (primary.extensionWordsCount > 0) primary.extensionWordsCount else fallback.extensionWordsCount,
            version = maxOf(primary.version, fallback.version),
            isDownloaded = primary.isDownloaded || fallback.isDownloaded,
            updatedAt = maxOf(primary.updatedAt, fallback.updatedAt),
        )
    }

// A book whose four counts are all positive needs no dictionary fallback.
internal fun VocabularyBook.hasCatalogCounts(): Boolean =
    totalWords > 0 && basicWordsCount > 0 && coreWordsCount > 0 && extensionWordsCount > 0

internal fun mergeBooks(
    roomBooks: List<VocabularyBook>,
    dictBooks: List<VocabularyBook>,
): List<VocabularyBook> {
    // If dictBooks repeats a bookId, associateBy keeps the last one.
    val dictById = dictBooks.associateBy { it.bookId }
    val roomIds = roomBooks.map { it.bookId }.toSet()
    // Room books keep their order. Each is merged with its dictionary match only when at least one
    // of its four counts is 0 or less, which is the negation of hasCatalogCounts.
    val merged = roomBooks.map { roomBook ->
        val dictBook = dictById[roomBook.bookId]?.takeIf {
            roomBook.totalWords <= 0 || roomBook.basicWordsCount <= 0 || roomBook.coreWordsCount <= 0 || roomBook.extensionWordsCount <= 0
        }
        mergeVocabularyBook(roomBook, dictBook) ?: roomBook
    } + dictBooks.filter { roomIds.contains(it.bookId).not() }
    return merged
}

fun DailyStudyWordEntity.toStudyPlanItemModel(): StudyPlanItem = StudyPlanItem(
    id = id, userId = userId, bookId = bookId, wordId = wordId, wordLevel = wordLevel, planDate = planDate,
    orderIndex = orderIndex, primaryRoot = primaryRoot, batchId = batchId, status = status, completedAt = completedAt,
)

fun DailyReviewWordEntity.toReviewPlanItemModel(): ReviewPlanItem = ReviewPlanItem(
    id = id, userId = userId, bookId = bookId, wordId = wordId, wordLevel = wordLevel, planDate = planDate,
    round = round, orderIndex = orderIndex, shuffleSeed = shuffleSeed, primaryRoot = primaryRoot,
    batchId = batchId, status = status, reviewedAt = reviewedAt,
)

/**
 * Inverse of toStudyPlanItemModel; toDailyReviewWordEntity below pairs with toReviewPlanItemModel
 * the same way.
 */
fun StudyPlanItem.toDailyStudyWordEntity(): DailyStudyWordEntity = DailyStudyWordEntity(
    id = id, userId = userId, bookId = bookId, wordId = wordId, wordLevel = wordLevel, planDate = planDate,
    orderIndex = orderIndex, primaryRoot = primaryRoot, batchId = batchId, status = status, completedAt = completedAt,
)

fun ReviewPlanItem.toDailyReviewWordEntity(): DailyReviewWordEntity = DailyReviewWordEntity(
    id = id, userId = userId, bookId = bookId, wordId = wordId, wordLevel = wordLevel, planDate = planDate,
    round = round, orderIndex = orderIndex, shuffleSeed = shuffleSeed, primaryRoot = primaryRoot,
    batchId = batchId, status = status, reviewedAt = reviewedAt,
)
