/*
 * Room DAO for the daily_review_word table, where each row ties a word to a user, book, plan date,
 * round and order_index. Read queries sort by round, then order_index. Several queries also join
 * user_word_progress through EXISTS, so a word drops out once its mastery_score reaches 100 or
 * when it has no progress row at all. status 0 marks a row not yet reviewed and status 1 a
 * reviewed one, and updateStatus sets it. Inserts replace conflicting rows, and deletes clear rows
 * by id, user, book, single date or earlier dates.
 */
package braneno.app.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import braneno.fu.app.data.local.db.entity.DailyReviewWordEntity

/**
 * 每日复习单词 DAO
 */
@Dao
interface DailyReviewWordDao {

    // ========== 复习查询 ==========

    /** 获取指定用户/书籍/日期的复习队列（按轮次、位置排序，不过滤任何状态） */
    @Query(
        """
        SELECT * FROM daily_review_word
        WHERE user_id = :userId AND book_id = :bookId AND plan_date = :planDate
        ORDER BY round ASC, order_index ASC
        """
    )
    /**
     * Returns every row of the day's queue, reviewed and mastered words included; an unknown user,
     * book or date gives an empty list.
     */
    suspend fun getByUserAndBook(userId: String, bookId: String, planDate: Int): List<DailyReviewWordEntity>

    /** 观察指定用户/书籍/日期的复习队列 */
    @Query(
        """
        SELECT * FROM daily_review_word
        WHERE user_id = :userId AND book_id = :bookId AND plan_date = :planDate
        ORDER BY round ASC, order_index ASC
        """
    )
    /**
     * Room re-runs the query and emits a new list whenever daily_review_word changes; the query
     * does not read user_word_progress, so a change there alone triggers no emission.
     */
    fun observeByUserAndBook(userId: String, bookId: String, planDate: Int): Flow<List<DailyReviewWordEntity>>

    /** 查询用于继续复习的队列（仅返回未掌握且未复习的词） */
    @Query(
        """
        SELECT drw.* FROM daily_review_word drw
        WHERE drw.user_id = :userId
          AND drw.book_id = :bookId
          AND drw.plan_date = :planDate
          AND drw.status = 0
          AND EXISTS (
            SELECT 1 FROM user_word_progress uwp
            WHERE uwp.user_id = drw.user_id
              AND uwp.book_id = drw.book_id
              AND uwp.word_id = drw.word_id
              AND uwp.mastery_score < 100
          )
        ORDER BY drw.round ASC, drw.order_index ASC
        """
    )
    /**
     * A row qualifies only if its status is 0 and a user_word_progress row for the same user, book
     * and word has mastery_score below 100; a word scored exactly 100, or with no progress row, is
     * left out.
     */
    suspend fun getUnreviewedByUserAndBook(userId: String, bookId: String, planDate: Int): List<DailyReviewWordEntity>

    /** 区间内第一个未复习且未掌握的词的位置，没有则为 null */
    @Query(
        """
        SELECT drw.order_index FROM daily_review_word drw
        WHERE drw.user_id = :userId
          AND drw.book_id = :bookId
          AND drw.plan_date = :planDate
          AND drw.order_index >= :startOrderInclusive
          AND drw.order_index < :endOrderExclusive
          AND drw.status = 0
          AND EXISTS (
            SELECT 1 FROM user_word_progress uwp
            WHERE uwp.user_id = drw.user_id
              AND uwp.book_id = drw.book_id
              AND uwp.word_id = drw.word_id
              AND uwp.mastery_score < 100
          )
        ORDER BY drw.round ASC, drw.order_index ASC
        LIMIT 1
        """
    )
    /**
     * Sorting is by round before order_index, so the first hit is not always the smallest index in
     * the range: with rows (round 1, index 5) and (round 0, index 8) in [0, 10), it returns 8. The
     * range is half-open, so equal bounds always give null.
     */
    suspend fun getFirstUnreviewedOrderIndexInRange(
        userId: String,
        bookId: String,
        planDate: Int,
        startOrderInclusive: Int,
        endOrderExclusive: Int
    ): Int?

    /** 按区间获取复习队列 */
    @Query(
        """
        SELECT drw.* FROM daily_review_word drw
        WHERE drw.user_id = :userId
          AND drw.book_id = :bookId
          AND drw.plan_date = :planDate
          AND drw.order_index >= :startOrderInclusive
          AND drw.order_index < :endOrderExclusive
          AND EXISTS (
            SELECT 1 FROM user_word_progress uwp
            WHERE uwp.user_id = drw.user_id
              AND uwp.book_id = drw.book_id
              AND uwp.word_id = drw.word_id
              AND uwp.mastery_score < 100
          )
        ORDER BY drw.round ASC, drw.order_index ASC
        """
    )
    /**
     * Unlike the first-unreviewed lookups, this range query has no status filter, so reviewed rows
     * come back too; only mastered words and words without a progress row are dropped.
     */
    suspend fun getByOrderRange(
        userId: String,
        bookId: String,
        planDate: Int,
        startOrderInclusive: Int,
        endOrderExclusive: Int
    ): List<DailyReviewWordEntity>

    /** 第一个未复习且未掌握的词的位置，没有则为 null */
    @Query(
        """
        SELECT drw.order_index FROM daily_review_word drw
        WHERE drw.user_id = :userId
          AND drw.book_id = :bookId
          AND drw.plan_date = :planDate
          AND drw.status = 0
          AND EXISTS (
            SELECT 1 FROM user_word_progress uwp
            WHERE uwp.user_id = drw.user_id
              AND uwp.book_id = drw.book_id
              AND uwp.word_id = drw.word_id
              AND uwp.mastery_score < 100
          )
        ORDER BY drw.round ASC, drw.order_index ASC
        LIMIT 1
        """
    )
    /**
     * Gives the order_index of the first element getUnreviewedByUserAndBook returns for the same
     * arguments, or null when that list would be empty.
     */
    suspend fun getFirstUnreviewedOrderIndex(userId: String, bookId: String, planDate: Int): Int?

    /** 按用户/日期获取复习队列（跨书籍） */
    @Query(
        """
        SELECT * FROM daily_review_word
        WHERE user_id = :userId AND plan_date = :planDate
        ORDER BY round ASC, order_index ASC
        """
    )
    /**
     * Spans all of the user's books, so rows from different books with the same round and
     * order_index are adjacent in no defined order.
     */
    suspend fun getByUserAndDate(userId: String, planDate: Int): List<DailyReviewWordEntity>

    /** 观察用户/日期复习队列（跨书籍） */
    @Query(
        """
        SELECT * FROM daily_review_word
        WHERE user_id = :userId AND plan_date = :planDate
        ORDER BY round ASC, order_index ASC
        """
    )
    /**
     * Emits a fresh list on each change to daily_review_word, whichever book the change touches.
     */
    fun observeByUserAndDate(userId: String, planDate: Int): Flow<List<DailyReviewWordEntity>>

    /** 获取指定轮次的队列 */
    @Query(
        """
        SELECT * FROM daily_review_word
        WHERE user_id = :userId AND book_id = :bookId AND plan_date = :planDate AND round = :round
        ORDER BY order_index ASC
        """
    )
    /**
     * Within one round the rows are ordered by order_index alone.
     */
    suspend fun getByRound(userId: String, bookId: String, planDate: Int, round: Int): List<DailyReviewWordEntity>

    /** 获取同词根的词汇 */
    @Query("SELECT * FROM daily_review_word WHERE primary_root = :primaryRoot AND user_id = :userId AND plan_date = :planDate ORDER BY order_index ASC")
    suspend fun getByprimaryRoot(primaryRoot: String, userId: String, planDate: Int): List<DailyReviewWordEntity>

    /** 获取同等级的词汇 */
    @Query("SELECT * FROM daily_review_word WHERE user_id = :userId AND book_id = :bookId AND plan_date = :planDate AND word_level = :wordLevel ORDER BY round ASC, order_index ASC")
    suspend fun getByWordLevel(userId: String, bookId: String, planDate: Int, wordLevel: Int): List<DailyReviewWordEntity>

    /** 判断是否已有复习计划 */
    @Query("SELECT COUNT(*) > 0 FROM daily_review_word WHERE user_id = :userId AND book_id = :bookId AND (:planDate IS NULL OR plan_date = :planDate)")
    suspend fun hasPlan(userId: String, bookId: String, planDate: Int? = null): Boolean

    /** 当日队列总数 */
    @Query("""
        SELECT COUNT(*) FROM daily_review_word
        WHERE user_id = :userId AND book_id = :bookId AND plan_date = :planDate
    """)
    /**
     * Counts every row for the day, reviewed or mastered included, so it can exceed
     * countByUserAndBook, which drops mastered words and words with no progress row.
     */
    suspend fun getTodayCount(userId: String, bookId: String, planDate: Int): Int

    /** 当日已复习且未掌握的词数 */
    @Query("""
        SELECT COUNT(*) FROM daily_review_word drw
        WHERE drw.user_id = :userId
          AND drw.book_id = :bookId
          AND drw.plan_date = :planDate
          AND drw.status = 1
          AND EXISTS (
            SELECT 1 FROM user_word_progress uwp
            WHERE uwp.user_id = drw.user_id
              AND uwp.book_id = drw.book_id
              AND uwp.word_id = drw.word_id
              AND uwp.mastery_score < 100
          )
    """)
    /**
     * Only status 1 rows whose word still has a progress row with mastery_score under 100 are
     * counted; a reviewed word that reaches 100 leaves this count.
     */
    suspend fun countReviewedByUserAndBook(userId: String, bookId: String, planDate: Int): Int

    /** 当日仍在复习池中的未掌握单词数 */
    @Query("""
        SELECT COUNT(*) FROM daily_review_word drw
        WHERE drw.user_id = :userId
          AND drw.book_id = :bookId
          AND drw.plan_date = :planDate
          AND EXISTS (
            SELECT 1 FROM user_word_progress uwp
            WHERE uwp.user_id = drw.user_id
              AND uwp.book_id = drw.book_id
              AND uwp.word_id = drw.word_id
              AND uwp.mastery_score < 100
          )
    """)
    /**
     * Counts unmastered rows of every status, so it is never below countReviewedByUserAndBook for
     * the same arguments: 7 unmastered rows with 3 at status 1 give 7 here and 3 there.
     */
    suspend fun countByUserAndBook(userId: String, bookId: String, planDate: Int): Int

    // ========== 插入 ==========

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entries: List<DailyReviewWordEntity>)

    /**
     * Like insertAll, this goes through DailyReviewWordInsertAdapter. An id of 0 is sent as NULL
     * so the database generates the key, and a row that conflicts on a key is deleted and written
     * anew.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: DailyReviewWordEntity)

    // ========== 更新 ==========

    @Update
    suspend fun update(entry: DailyReviewWordEntity)

    /**
     * Sets status and reviewed_at on every row that matches the user, book, date and word. Round
     * is not in the WHERE clause, so a word queued in several rounds that day has all its rows
     * changed together; no match changes nothing.
     */
    @Query("""
        UPDATE daily_review_word
        SET status = :status, reviewed_at = :time
        WHERE user_id = :userId AND book_id = :bookId AND plan_date = :planDate AND word_id = :wordId
    """)
    suspend fun updateStatus(
        userId: String,
        bookId: String,
        planDate: Int,
        wordId: Long,
        status: Int,
        time: Long
    )

    // ========== 删除 ==========

    @Delete
    suspend fun delete(entry: DailyReviewWordEntity)

    /**
     * Deleting an id that has no row affects nothing.
     */
    @Query("DELETE FROM daily_review_word WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * Clears the table for all users, books and dates.
     */
    @Query("DELETE FROM daily_review_word")
    suspend fun deleteAll()

    /**
     * Removes the book's rows across every plan date.
     */
    @Query("DELETE FROM daily_review_word WHERE user_id = :userId AND book_id = :bookId")
    suspend fun deleteAllByBook(userId: String, bookId: String)

    /**
     * Removes only the given day's rows for this user and book.
     */
    @Query("DELETE FROM daily_review_word WHERE user_id = :userId AND book_id = :bookId AND plan_date = :planDate")
    suspend fun deleteByDate(userId: String, bookId: String, planDate: Int)

    /**
     * Runs the same delete as deleteByDate with the same three keys.
     */
    @Query("""
        DELETE FROM daily_review_word
        WHERE user_id = :userId AND book_id = :bookId AND plan_date = :planDate
    """)
    suspend fun deleteByUserAndBook(userId: String, bookId: String, planDate: Int)

    /**
     * Removes the user's rows across all books and dates.
     */
    @Query("DELETE FROM daily_review_word WHERE user_id = :userId")
    suspend fun deleteByUserId(userId: String)

    /**
     * The comparison is strict, so rows dated planDate itself or later stay; only earlier plan
     * dates for this user and book are removed.
     */
    @Query("DELETE FROM daily_review_word WHERE user_id = :userId AND book_id = :bookId AND plan_date < :planDate")
    suspend fun deleteOlderThanDate(userId: String, bookId: String, planDate: Int)

    // ========== 查询全部 ==========

    @Query("SELECT * FROM daily_review_word")
    suspend fun getAll(): List<DailyReviewWordEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM daily_review_word WHERE id = :id")
    suspend fun getById(id: Long): DailyReviewWordEntity?
}
