/*
 * Declares the Room queries for root_family_graph rows keyed by root, which use an is_deleted
 * flag. Every read skips rows with is_deleted set and returns them sorted by root. The deletes
 * remove rows outright, whatever their flag, and writes arrive in batches through upsertAll.
 */
package braneno.app.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import braneno.fu.app.data.local.db.entity.RootFamilyGraphEntity;

@Dao
public interface RootFamilyGraphDao {
    @Query("DELETE FROM root_family_graph")
    Object deleteAll(Continuation<? super Unit> continuation);

    /**
     * Removes the listed roots whatever their is_deleted value. An empty list matches no rows.
     */
    @Query("DELETE FROM root_family_graph WHERE root IN (:roots)")
    Object deleteByRoots(List<String> roots, Continuation<? super Unit> continuation);

    /**
     * Soft-deleted rows (is_deleted not 0) are left out, and the rest come back sorted by root.
     */
    @Query("SELECT * FROM root_family_graph WHERE is_deleted = 0 ORDER BY root ASC")
    Object getAllActive(Continuation<? super List<RootFamilyGraphEntity>> continuation);

    /**
     * LIMIT 1 yields at most one active row for the root.
     */
    @Query("SELECT * FROM root_family_graph WHERE root = :root AND is_deleted = 0 LIMIT 1")
    Object getByRoot(String root, Continuation<? super RootFamilyGraphEntity> continuation);

    @Query("SELECT * FROM root_family_graph WHERE root IN (:roots) AND is_deleted = 0 ORDER BY root ASC")
    Object getByRoots(List<String> roots, Continuation<? super List<RootFamilyGraphEntity>> continuation);

    /**
     * Sets the checked version on every listed root, including soft-deleted ones, because the
     * WHERE clause does not test is_deleted.
     */
    @Query("UPDATE root_family_graph SET sync_checked_version = :checkedVersion WHERE root IN (:roots)")
    Object updateSyncCheckedVersion(List<String> roots, int checkedVersion, Continuation<? super Unit> continuation);

    /**
     * onConflict 1 is Room's REPLACE, so an incoming row with an existing key replaces the stored
     * one; this is what makes the batch an upsert.
     */
    @Insert(onConflict = 1)
    Object upsertAll(List<RootFamilyGraphEntity> list, Continuation<? super Unit> continuation);
}
