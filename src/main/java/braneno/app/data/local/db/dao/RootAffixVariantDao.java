/*
 * Stores root and affix variants in root_affix_variants, grouped by a source. A source is the pair
 * of source_id and source_type, and most lookups, deletes and counts filter on both. Single
 * variants are read by variant_id or by their variant text. getMainBySource picks the one flagged
 * is_main, and observeBySource re-emits the source's list when the table changes.
 */
package braneno.app.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import braneno.fu.app.data.local.db.entity.RootAffixVariantEntity;

@Dao
public interface RootAffixVariantDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(RootAffixVariantEntity variant, Continuation<? super Unit> continuation);

    /**
     * To swap a source's whole set, deleteBySource must run before this. REPLACE only overwrites
     * rows whose key conflicts, and leaves older variants of the source in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertAll(List<RootAffixVariantEntity> variants, Continuation<? super Unit> continuation);

    @Update
    Object update(RootAffixVariantEntity variant, Continuation<? super Unit> continuation);

    @Delete
    Object delete(RootAffixVariantEntity variant, Continuation<? super Unit> continuation);

    /**
     * Both parts must match, so one source_id under two source_type values gives two separate
     * groups.
     */
    @Query("SELECT * FROM root_affix_variants WHERE source_id = :sourceId AND source_type = :sourceType")
    Object getBySource(String sourceId, String sourceType, Continuation<? super List<RootAffixVariantEntity>> continuation);

    @Query("SELECT * FROM root_affix_variants WHERE source_id = :sourceId AND source_type = :sourceType")
    Flow<List<RootAffixVariantEntity>> observeBySource(String sourceId, String sourceType);

    /**
     * The query has no LIMIT. If more than one variant has is_main = 1, the single result is
     * whichever matching row comes first, and it is null when none is flagged.
     */
    @Query("SELECT * FROM root_affix_variants WHERE source_id = :sourceId AND source_type = :sourceType AND is_main = 1")
    Object getMainBySource(String sourceId, String sourceType, Continuation<? super RootAffixVariantEntity> continuation);

    /**
     * Returns null when no variant has that id.
     */
    @Query("SELECT * FROM root_affix_variants WHERE variant_id = :variantId")
    Object getById(String variantId, Continuation<? super RootAffixVariantEntity> continuation);

    /**
     * Matches the variant text exactly, across all sources.
     */
    @Query("SELECT * FROM root_affix_variants WHERE variant = :variant")
    Object getByVariant(String variant, Continuation<? super List<RootAffixVariantEntity>> continuation);

    @Query("DELETE FROM root_affix_variants WHERE source_id = :sourceId AND source_type = :sourceType")
    Object deleteBySource(String sourceId, String sourceType, Continuation<? super Unit> continuation);

    @Query("DELETE FROM root_affix_variants WHERE variant_id = :variantId")
    Object deleteById(String variantId, Continuation<? super Unit> continuation);

    @Query("DELETE FROM root_affix_variants")
    Object deleteAll(Continuation<? super Unit> continuation);

    @Query("SELECT COUNT(*) FROM root_affix_variants WHERE source_id = :sourceId AND source_type = :sourceType")
    Object countBySource(String sourceId, String sourceType, Continuation<? super Integer> continuation);

    @Query("SELECT * FROM root_affix_variants")
    Object getAll(Continuation<? super List<RootAffixVariantEntity>> continuation);
}
