/*
 * Declares the Room queries for the word_affixes table, keyed by affix_id. Rows are filtered by
 * type, by category, by both, or by the affix text, and counts exist per type and per category.
 * Only observeByType imposes an order. Writes use REPLACE inserts, entity-based delete and update,
 * and a version update, while observe methods emit again after any change to the table.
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

import braneno.fu.app.data.local.db.entity.WordAffixEntity;

@Dao
public interface WordAffixDao {
    /**
     * Counts the affixes in one category; an unknown category gives 0.
     */
    @Query("SELECT COUNT(*) FROM word_affixes WHERE category = :category")
    Object countByCategory(String category, Continuation<? super Integer> continuation);

    @Query("SELECT COUNT(*) FROM word_affixes WHERE type = :type")
    Object countByType(String type, Continuation<? super Integer> continuation);

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    Object delete(WordAffixEntity wordAffixEntity, Continuation<? super Unit> continuation);

    @Query("DELETE FROM word_affixes")
    Object deleteAll(Continuation<? super Unit> continuation);

    @Query("DELETE FROM word_affixes WHERE affix_id = :affixId")
    Object deleteById(String affixId, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM word_affixes")
    Object getAll(Continuation<? super List<WordAffixEntity>> continuation);

    /**
     * Returns a list because the query filters on the affix text, not the key, so several rows may
     * match.
     */
    @Query("SELECT * FROM word_affixes WHERE affix = :affix")
    Object getByAffix(String affix, Continuation<? super List<WordAffixEntity>> continuation);

    @Query("SELECT * FROM word_affixes WHERE category = :category")
    Object getByCategory(String category, Continuation<? super List<WordAffixEntity>> continuation);

    /**
     * Looks up by the affix_id key and yields one entity.
     */
    @Query("SELECT * FROM word_affixes WHERE affix_id = :affixId")
    Object getById(String affixId, Continuation<? super WordAffixEntity> continuation);

    @Query("SELECT * FROM word_affixes WHERE type = :type")
    Object getByType(String type, Continuation<? super List<WordAffixEntity>> continuation);

    /**
     * Both conditions must hold, so the result is the overlap of getByType and getByCategory.
     */
    @Query("SELECT * FROM word_affixes WHERE type = :type AND category = :category")
    Object getByTypeAndCategory(String type, String category, Continuation<? super List<WordAffixEntity>> continuation);

    /**
     * onConflict 1 is Room's REPLACE, so an affix with an existing key replaces the stored row.
     */
    @Insert(onConflict = 1)
    Object insert(WordAffixEntity wordAffixEntity, Continuation<? super Unit> continuation);

    @Insert(onConflict = 1)
    Object insertAll(List<WordAffixEntity> list, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM word_affixes")
    Flow<List<WordAffixEntity>> observeAll();

    @Query("SELECT * FROM word_affixes WHERE category = :category")
    Flow<List<WordAffixEntity>> observeByCategory(String category);

    /**
     * Rows of one type are grouped by category in ascending order; the order within a category is
     * not fixed.
     */
    @Query("SELECT * FROM word_affixes WHERE type = :type ORDER BY category ASC")
    Flow<List<WordAffixEntity>> observeByType(String type);

    @Update
    Object update(WordAffixEntity wordAffixEntity, Continuation<? super Unit> continuation);

    /**
     * Sets content_version only; unlike the version updates on other tables, no timestamp column
     * is touched.
     */
    @Query("UPDATE word_affixes SET content_version = :version WHERE affix_id = :affixId")
    Object updateVersion(String affixId, int version, Continuation<? super Unit> continuation);
}
