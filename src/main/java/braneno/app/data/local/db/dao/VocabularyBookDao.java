/*
 * Declares the Room queries for vocabulary_book rows, keyed by book_id. The is_downloaded flag
 * splits books into downloaded (1) and not downloaded (0), and reads, counts and one Flow filter
 * on it. markDownloaded and updateVersion change single columns of one book and stamp updated_at
 * with the caller's time. REPLACE inserts, entity delete and entity update cover whole rows.
 */
package braneno.app.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import braneno.fu.app.data.local.db.entity.VocabularyBookEntity;

@Dao
public interface VocabularyBookDao {
    @Query("SELECT COUNT(*) FROM vocabulary_book")
    Object count(Continuation<? super Integer> continuation);

    /**
     * Counts only books whose flag is exactly 1.
     */
    @Query("SELECT COUNT(*) FROM vocabulary_book WHERE is_downloaded = 1")
    Object countDownloaded(Continuation<? super Integer> continuation);

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    Object delete(VocabularyBookEntity vocabularyBookEntity, Continuation<? super Unit> continuation);

    @Query("DELETE FROM vocabulary_book")
    Object deleteAll(Continuation<? super Unit> continuation);

    @Query("DELETE FROM vocabulary_book WHERE book_id = :bookId")
    Object deleteByBookId(String bookId, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM vocabulary_book")
    Object getAll(Continuation<? super List<VocabularyBookEntity>> continuation);

    /**
     * Returns one entity for the book_id; the query has no LIMIT.
     */
    @Query("SELECT * FROM vocabulary_book WHERE book_id = :bookId")
    Object getByBookId(String bookId, Continuation<? super VocabularyBookEntity> continuation);

    @Query("SELECT * FROM vocabulary_book WHERE is_downloaded = 1")
    Object getDownloadedBooks(Continuation<? super List<VocabularyBookEntity>> continuation);

    /**
     * The complement of getDownloadedBooks for flags stored as 0 or 1.
     */
    @Query("SELECT * FROM vocabulary_book WHERE is_downloaded = 0")
    Object getNotDownloadedBooks(Continuation<? super List<VocabularyBookEntity>> continuation);

    /**
     * onConflict 1 is Room's REPLACE, so a book whose key already exists is replaced in full,
     * including its is_downloaded flag.
     */
    @Insert(onConflict = 1)
    Object insert(VocabularyBookEntity vocabularyBookEntity, Continuation<? super Unit> continuation);

    @Insert(onConflict = 1)
    Object insertAll(List<VocabularyBookEntity> list, Continuation<? super Unit> continuation);

    /**
     * Sets the flag and the timestamp together; an unknown bookId updates no row.
     */
    @Query("UPDATE vocabulary_book SET is_downloaded = 1, updated_at = :time WHERE book_id = :bookId")
    Object markDownloaded(String bookId, long time, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM vocabulary_book")
    Flow<List<VocabularyBookEntity>> observeAll();

    /**
     * Emits the matching book again after each change to vocabulary_book.
     */
    @Query("SELECT * FROM vocabulary_book WHERE book_id = :bookId")
    Flow<VocabularyBookEntity> observeByBookId(String bookId);

    @Query("SELECT * FROM vocabulary_book WHERE is_downloaded = 1")
    Flow<List<VocabularyBookEntity>> observeDownloadedBooks();

    @Update
    Object update(VocabularyBookEntity vocabularyBookEntity, Continuation<? super Unit> continuation);

    /**
     * Replaces the stored version with the given one rather than incrementing it, and updates
     * updated_at in the same statement.
     */
    @Query("UPDATE vocabulary_book SET version = :version, updated_at = :time WHERE book_id = :bookId")
    Object updateVersion(String bookId, int version, long time, Continuation<? super Unit> continuation);
}
