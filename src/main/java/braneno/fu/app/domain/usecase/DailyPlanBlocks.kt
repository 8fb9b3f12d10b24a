/*
 * Builds today's study and review plans for a user's book and reuses any plan already stored for
 * that date. Both resolve the user and book, take the plan date from g.M(), write plan rows
 * through the DAOs of ProgressRepositoryImpl, and then reload the plan through the repository, so
 * the caller gets the stored rows. They reach those DAOs by casting manager.progressRepository, so
 * any other repository type throws ClassCastException here.
 */
package braneno.app.domain.usecase

import app.model.BookWordRef
import app.model.ReviewPlanItem
import app.model.StudyPlanItem
import coil3.network.g
import braneno.fu.app.data.local.db.entity.DailyReviewWordEntity
import braneno.fu.app.data.local.db.entity.DailyStudyWordEntity
import braneno.fu.app.data.repository.impl.ProgressRepositoryImpl

/**
 * Both plans use only this word level, for study refs and for due review words alike.
 */
private const val CORE_LEVEL = 1

// A null user or book falls back to the signed-in user and the current book in the app store.
private fun DailyPlanUseCaseManager.resolveUserBook(userId: String?, bookId: String?): Pair<String, String>? {
    // A blank argument counts as missing, and the stored fallback defaults to an empty string, so
    // a missing user or book yields null and an empty plan.
    val user = userId?.ifBlank { null } ?: positionStore.appStore.getString("userId", "")
    val book = bookId?.ifBlank { null } ?: positionStore.appStore.getString("currentBookId", "")
    return if (user.isBlank() || book.isBlank()) null else user to book
}

/**
 * Today's study plan: kept when it exists, otherwise the next [wordsPerDay] unlearned core words
 * of the book from the stored core position.
 */
internal suspend fun ensureStudyPlanBlock(
    bookId: String?,
    userId: String?,
    manager: DailyPlanUseCaseManager,
    wordsPerDay: Int,
): List<StudyPlanItem> {
    val (user, book) = manager.resolveUserBook(userId, bookId) ?: return emptyList()
    val progressRepository = manager.progressRepository
    val today = g.M()
    // An existing plan for today is returned unchanged, even if wordsPerDay has changed since it
    // was built.
    progressRepository.loadStudyItems(today, user, book).takeIf { it.isNotEmpty() }?.let { return it }
    // A zero or negative daily count builds nothing.
    if (wordsPerDay <= 0) return emptyList()
    val picked = mutableListOf<BookWordRef>()
    var start = manager.positionStore.appStore.getInt("core_word_position", 0)
    while (picked.size < wordsPerDay) {
        // Pages are twice the daily count, to leave room for learned words being filtered out; for
        // example, with 10 a day and 15 of the first 20 learned, 5 are taken and the next 20 are
        // read.
        val refs = manager.wordRepository.getBookWordRefsByLevelPaged(book, CORE_LEVEL, wordsPerDay * 2, start)
        if (refs.isEmpty()) break
        start += refs.size
        // Rows are created before the learned check, so every word that is picked also has a
        // progress row.
        progressRepository.ensureWordProgress(user, book, refs)
        val learned = progressRepository.getWordProgress(user, book, refs.map { it.wordId })
            .filter { it.learnedAt != null }
            .mapTo(HashSet()) { it.wordId }
        // The take caps the pick, so the total never goes past wordsPerDay even when a page has
        // more unlearned words.
        picked += refs.filter { it.wordId !in learned }.take(wordsPerDay - picked.size)
    }
    // orderIndex numbers the picks from 0 in the order they were found.
    if (picked.isEmpty()) return emptyList()
    (progressRepository as ProgressRepositoryImpl).studyPlanDao.insertAll(
        picked.mapIndexed { index, ref ->
            DailyStudyWordEntity(
                userId = user, bookId = book, wordId = ref.wordId, wordLevel = ref.wordLevel,
                planDate = today, orderIndex = index, primaryRoot = ref.primaryRoot,
            )
        },
    )
    return progressRepository.loadStudyItems(today, user, book)
}

/**
 * Today's review plan: while a round has unreviewed words it is kept; otherwise (or with no plan
 * yet) a new round of up to [groupSize] due core words is appended when [allowNewRound].
 */
internal suspend fun ensureReviewPlanBlock(
    bookId: String?,
    userId: String?,
    manager: DailyPlanUseCaseManager,
    groupSize: Int,
    allowNewRound: Boolean,
): List<ReviewPlanItem> {
    // This cast also makes the progress DAO available for the due-word query.
    val (user, book) = manager.resolveUserBook(userId, bookId) ?: return emptyList()
    val progressRepository = manager.progressRepository as ProgressRepositoryImpl
    val today = g.M()
    val existing = progressRepository.loadReviewItems(today, user, book)
    // A round with unreviewed words (status 0) is returned as is; an existing plan is also
    // returned when a new round is not allowed, as is any plan when groupSize is zero or less.
    if (existing.any { it.status == 0 } || (existing.isNotEmpty() && !allowNewRound) || groupSize <= 0) return existing
    // At most groupSize due word ids are requested.
    val dueIds = progressRepository.progressDao.getDueWordIds(user, book, CORE_LEVEL, g.r(), groupSize)
    if (dueIds.isEmpty()) return existing
    val progress = progressRepository.getWordProgress(user, book, dueIds).associateBy { it.wordId }
    // The new round number is one above the highest existing one, starting at 0 when there is no
    // plan yet.
    val round = (existing.maxOfOrNull { it.round } ?: -1) + 1
    // orderIndex continues after the existing rows; for example, 5 existing rows give the new
    // words 5, 6, 7, and so on. A due word without a progress row gets a null root.
    progressRepository.reviewPlanDao.insertAll(
        dueIds.mapIndexed { index, wordId ->
            DailyReviewWordEntity(
                userId = user, bookId = book, wordId = wordId, wordLevel = CORE_LEVEL, planDate = today,
                round = round, orderIndex = existing.size + index, primaryRoot = progress[wordId]?.primaryRoot,
            )
        },
    )
    return progressRepository.loadReviewItems(today, user, book)
}
