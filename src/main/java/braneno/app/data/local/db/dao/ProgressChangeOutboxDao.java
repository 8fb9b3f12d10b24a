/*
 * Queues progress changes waiting to be sent. The IGNORE inserts keep an existing row on conflict,
 * so enqueueing the same change again does not reset its attempt_count or next_retry_at.
 * getPendingByUserAndBook takes the due rows oldest first. After a send, the caller either removes
 * the rows with deleteByLocalChangeIds or defers them with markFailed.
 */
package braneno.app.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import braneno.fu.app.data.local.db.entity.ProgressChangeOutboxEntity;

@Dao
public interface ProgressChangeOutboxDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Object insertIgnore(ProgressChangeOutboxEntity entity, Continuation<? super Unit> continuation);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Object insertIgnoreAll(List<ProgressChangeOutboxEntity> entities, Continuation<? super Unit> continuation);

    /**
     * local_change_id breaks ties between equal created_at values, which keeps batches stable.
     * Rows are skipped until their retry time arrives: with now = 1000, a row due at 900 is
     * returned and one due at 1500 is not.
     */
    @Query("\n        SELECT * FROM progress_change_outbox\n        WHERE user_id = :userId AND book_id = :bookId\n          AND next_retry_at <= :now\n        ORDER BY created_at ASC, local_change_id ASC\n        LIMIT :limit\n        ")
    Object getPendingByUserAndBook(
        String userId,
        String bookId,
        long now,
        int limit,
        Continuation<? super List<ProgressChangeOutboxEntity>> continuation
    );

    /**
     * Lists a book if it has any row at all, due or not. getPendingByUserAndBook can therefore
     * still return nothing for a listed book.
     */
    @Query("\n        SELECT DISTINCT book_id FROM progress_change_outbox\n        WHERE user_id = :userId\n        ORDER BY book_id ASC\n        ")
    Object getPendingBookIds(
        String userId,
        Continuation<? super List<String>> continuation
    );

    @Query("DELETE FROM progress_change_outbox WHERE local_change_id IN (:localChangeIds)")
    Object deleteByLocalChangeIds(List<String> localChangeIds, Continuation<? super Unit> continuation);

    /**
     * Every listed id gets the same nextRetryAt and error, and attempt_count grows by one per
     * failed batch.
     */
    @Query("\n        UPDATE progress_change_outbox\n        SET attempt_count = attempt_count + 1,\n            next_retry_at = :nextRetryAt,\n            last_error = :error\n        WHERE local_change_id IN (:localChangeIds)\n        ")
    Object markFailed(
        List<String> localChangeIds,
        long nextRetryAt,
        String error,
        Continuation<? super Unit> continuation
    );

    @Query("DELETE FROM progress_change_outbox WHERE user_id = :userId")
    Object deleteByUser(String userId, Continuation<? super Unit> continuation);

    @Query("DELETE FROM progress_change_outbox WHERE user_id = :userId AND book_id = :bookId")
    Object deleteByUserAndBook(String userId, String bookId, Continuation<? super Unit> continuation);

    /**
     * Counts every row for the book, including rows not yet due for retry.
     */
    @Query("\n        SELECT COUNT(*) FROM progress_change_outbox\n        WHERE user_id = :userId AND book_id = :bookId\n        ")
    Object countPendingByUserAndBook(
        String userId,
        String bookId,
        Continuation<? super Integer> continuation
    );
}
