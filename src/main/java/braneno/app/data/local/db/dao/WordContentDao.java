/*
 * Declares the Room queries for word_content rows, keyed by numeric word_id and also looked up by
 * word_name and primary_root. Two lookups ignore letter case through SQLite's NOCASE collation. A
 * LIKE prefix search returns a bounded list, and getAllRoots picks one row per distinct root.
 * Version tracking uses two columns: content_version with last_updated, set by updateVersion, and
 * sync_checked_version, set in bulk by updateSyncCheckedVersion.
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

import braneno.fu.app.data.local.db.entity.WordContentEntity;

@Dao
public interface WordContentDao {
    @Query("SELECT COUNT(*) FROM word_content")
    Object count(Continuation<? super Integer> continuation);

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    Object delete(WordContentEntity wordContentEntity, Continuation<? super Unit> continuation);

    @Query("DELETE FROM word_content")
    Object deleteAll(Continuation<? super Unit> continuation);

    @Query("DELETE FROM word_content WHERE word_id = :wordId")
    Object deleteById(long wordId, Continuation<? super Unit> continuation);

    /**
     * Sorted by word_name.
     */
    @Query("SELECT * FROM word_content ORDER BY word_name ASC")
    Object getAll(Continuation<? super List<WordContentEntity>> continuation);

    /**
     * GROUP BY keeps one row per non-null primary_root, and SQLite fills the other columns from a
     * row in that group. For example, two words both rooted in "port" give one entity for that
     * root.
     */
    @Query("SELECT * FROM word_content WHERE primary_root IS NOT NULL GROUP BY primary_root")
    Object getAllRoots(Continuation<? super List<WordContentEntity>> continuation);

    @Query("SELECT * FROM word_content WHERE word_id = :wordId")
    Object getById(long wordId, Continuation<? super WordContentEntity> continuation);

    /**
     * Rows come back for the ids that exist; unknown ids are skipped, and an empty list matches
     * nothing.
     */
    @Query("SELECT * FROM word_content WHERE word_id IN (:wordIds)")
    Object getByIds(List<Long> wordIds, Continuation<? super List<WordContentEntity>> continuation);

    @Query("SELECT * FROM word_content WHERE primary_root = :primaryRoot")
    Object getByPrimaryRoot(String primaryRoot, Continuation<? super List<WordContentEntity>> continuation);

    /**
     * Returns one entity; the query has no LIMIT even though word_name is not the key.
     */
    @Query("SELECT * FROM word_content WHERE word_name = :wordName")
    Object getByWordName(String wordName, Continuation<? super WordContentEntity> continuation);

    /**
     * COLLATE NOCASE makes the comparison ignore ASCII case, so "Apple" and "apple" match the same
     * row. LIMIT 1 keeps one row when several case variants exist.
     */
    @Query("\n        SELECT * FROM word_content\n        WHERE word_name = :wordName\n        COLLATE NOCASE\n        LIMIT 1\n        ")
    Object getByWordNameIgnoreCase(String wordName, Continuation<? super WordContentEntity> continuation);

    /**
     * onConflict 1 is Room's REPLACE, so a word with an existing key replaces the stored row.
     */
    @Insert(onConflict = 1)
    Object insert(WordContentEntity wordContentEntity, Continuation<? super Unit> continuation);

    @Insert(onConflict = 1)
    Object insertAll(List<WordContentEntity> list, Continuation<? super Unit> continuation);

    /**
     * observeAll sorts by name, while observeAllWords below sorts by word_id; otherwise the two
     * flows are the same.
     */
    @Query("SELECT * FROM word_content ORDER BY word_name ASC")
    Flow<List<WordContentEntity>> observeAll();

    @Query("SELECT * FROM word_content ORDER BY word_id ASC")
    Flow<List<WordContentEntity>> observeAllWords();

    @Query("SELECT * FROM word_content WHERE word_id = :wordId")
    Flow<WordContentEntity> observeById(long wordId);

    @Query("SELECT * FROM word_content WHERE primary_root = :primaryRoot")
    Flow<List<WordContentEntity>> observeByPrimaryRoot(String primaryRoot);

    /**
     * SQLite's LIKE ignores ASCII case by default, so the prefix "ab" also matches "Abandon".
     * Results are sorted with NOCASE and capped at limit rows. Any % or _ inside the prefix acts
     * as a wildcard.
     */
    @Query("\n        SELECT * FROM word_content\n        WHERE word_name LIKE :prefix || '%'\n        ORDER BY word_name COLLATE NOCASE ASC\n        LIMIT :limit\n        ")
    Object searchByWordNamePrefixIgnoreCase(String prefix, int limit, Continuation<? super List<WordContentEntity>> continuation);

    @Update
    Object update(WordContentEntity wordContentEntity, Continuation<? super Unit> continuation);

    /**
     * Bulk-sets the checked version for the listed ids without touching content_version or
     * last_updated.
     */
    @Query("UPDATE word_content SET sync_checked_version = :checkedVersion WHERE word_id IN (:wordIds)")
    Object updateSyncCheckedVersion(List<Long> wordIds, int checkedVersion, Continuation<? super Unit> continuation);

    /**
     * Sets the content version and the last_updated time together for one word.
     */
    @Query("UPDATE word_content SET content_version = :version, last_updated = :time WHERE word_id = :wordId")
    Object updateVersion(long wordId, int version, long time, Continuation<? super Unit> continuation);
}
