/*
 * Declares the Room queries for the word_dictionary table, keyed by numeric word_id. Words are
 * fetched singly by id or name, in bulk by a list of ids, or by a bounded name-prefix search.
 * Writes use REPLACE inserts and entity-based delete and update. No method returns a Flow, so
 * callers must query again to see changes.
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

import braneno.fu.app.data.local.db.entity.WordDictionaryEntity;

@Dao
public interface WordDictionaryDao {
    @Query("SELECT COUNT(*) FROM word_dictionary")
    Object count(Continuation<? super Integer> continuation);

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    Object delete(WordDictionaryEntity wordDictionaryEntity, Continuation<? super Unit> continuation);

    @Query("DELETE FROM word_dictionary")
    Object deleteAll(Continuation<? super Unit> continuation);

    @Query("DELETE FROM word_dictionary WHERE word_id = :wordId")
    Object deleteById(long wordId, Continuation<? super Unit> continuation);

    /**
     * Sorted by word_name.
     */
    @Query("SELECT * FROM word_dictionary ORDER BY word_name ASC")
    Object getAll(Continuation<? super List<WordDictionaryEntity>> continuation);

    /**
     * Exact match on word_name, returning one entity; the query has no LIMIT.
     */
    @Query("SELECT * FROM word_dictionary WHERE word_name = :word")
    Object getByWord(String word, Continuation<? super WordDictionaryEntity> continuation);

    @Query("SELECT * FROM word_dictionary WHERE word_id = :id")
    Object getWordById(long id, Continuation<? super WordDictionaryEntity> continuation);

    /**
     * Ids with no matching row are skipped, so the result may be shorter than the input list, and
     * it follows no set order.
     */
    @Query("SELECT * FROM word_dictionary WHERE word_id IN (:ids)")
    Object getWordsByIds(List<Long> ids, Continuation<? super List<WordDictionaryEntity>> continuation);

    /**
     * onConflict 1 is Room's REPLACE, so an entry with an existing key is replaced in full.
     */
    @Insert(onConflict = 1)
    Object insert(WordDictionaryEntity wordDictionaryEntity, Continuation<? super Unit> continuation);

    @Insert(onConflict = 1)
    Object insertAll(List<WordDictionaryEntity> list, Continuation<? super Unit> continuation);

    /**
     * The LIKE prefix ignores ASCII case by default in SQLite, and at most limit rows are
     * returned. With no ORDER BY, which rows fall under the limit is not fixed.
     */
    @Query("SELECT * FROM word_dictionary WHERE word_name LIKE :prefix || '%' LIMIT :limit")
    Object searchByPrefix(String prefix, int limit, Continuation<? super List<WordDictionaryEntity>> continuation);

    /**
     * Room matches the row to update by the entity's primary key; if no row has that key, nothing
     * is written.
     */
    @Update
    Object update(WordDictionaryEntity wordDictionaryEntity, Continuation<? super Unit> continuation);
}
