/*
 * Declares the Room queries for the user_badges table, keyed by badge_id. Badges can be read
 * whole, by category, or only those flagged is_displayed = 1. Only the displayed-badges list is
 * sorted, newest unlocked_at first. Writes use REPLACE inserts, entity-based delete and update,
 * and key-based deletes, while the observe methods emit again on any change to the table.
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

import braneno.fu.app.data.local.db.entity.UserBadgeEntity;

@Dao
public interface UserBadgeDao {
    /**
     * Counts only badges whose is_displayed flag is exactly 1.
     */
    @Query("SELECT COUNT(*) FROM user_badges WHERE is_displayed = 1")
    Object countDisplayedBadges(Continuation<? super Integer> continuation);

    /**
     * Room finds the row to delete by the entity's primary key.
     */
    @Delete
    Object delete(UserBadgeEntity userBadgeEntity, Continuation<? super Unit> continuation);

    @Query("DELETE FROM user_badges")
    Object deleteAll(Continuation<? super Unit> continuation);

    /**
     * Deletes by the badge_id string; an unknown id changes nothing.
     */
    @Query("DELETE FROM user_badges WHERE badge_id = :badgeId")
    Object deleteById(String badgeId, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM user_badges")
    Object getAll(Continuation<? super List<UserBadgeEntity>> continuation);

    @Query("SELECT * FROM user_badges WHERE category = :category")
    Object getByCategory(String category, Continuation<? super List<UserBadgeEntity>> continuation);

    @Query("SELECT * FROM user_badges WHERE badge_id = :badgeId")
    Object getById(String badgeId, Continuation<? super UserBadgeEntity> continuation);

    /**
     * Newest unlocked first; badges not flagged for display are excluded.
     */
    @Query("SELECT * FROM user_badges WHERE is_displayed = 1 ORDER BY unlocked_at DESC")
    Object getDisplayedBadges(Continuation<? super List<UserBadgeEntity>> continuation);

    /**
     * Combines both filters: the category must match and the badge must be flagged for display.
     */
    @Query("SELECT * FROM user_badges WHERE category = :category AND is_displayed = 1")
    Object getDisplayedByCategory(String category, Continuation<? super List<UserBadgeEntity>> continuation);

    /**
     * onConflict 1 is Room's REPLACE, so inserting a badge whose key already exists replaces the
     * stored row.
     */
    @Insert(onConflict = 1)
    Object insert(UserBadgeEntity userBadgeEntity, Continuation<? super Unit> continuation);

    @Insert(onConflict = 1)
    Object insertAll(List<UserBadgeEntity> list, Continuation<? super Unit> continuation);

    /**
     * Emits the full table again after each change to user_badges, in no guaranteed order.
     */
    @Query("SELECT * FROM user_badges")
    Flow<List<UserBadgeEntity>> observeAll();

    @Query("SELECT * FROM user_badges WHERE category = :category")
    Flow<List<UserBadgeEntity>> observeByCategory(String category);

    @Update
    Object update(UserBadgeEntity userBadgeEntity, Continuation<? super Unit> continuation);
}
