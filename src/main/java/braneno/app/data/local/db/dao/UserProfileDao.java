/*
 * Declares the Room queries for the per-user user_profile row. Apart from deleteByUserId, every
 * update changes named columns of the row matching user_id and also stamps updated_at with the
 * caller's time. None of the updates creates a row, so a profile must be inserted before they have
 * any effect.
 */
package braneno.app.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import braneno.fu.app.data.local.db.entity.UserProfileEntity;

@Dao
public interface UserProfileDao {
    /**
     * The addition happens inside SQL, so no separate read is needed: for example, 120 stored
     * words plus an amount of 30 leaves 150. A negative amount lowers the total, and if no row has
     * this userId nothing changes.
     */
    @Query("\n        UPDATE user_profile\n        SET lifetime_words = lifetime_words + :amount,\n            updated_at = :time\n        WHERE user_id = :userId\n        ")
    Object addLifetimeWords(String userId, int amount, long time, Continuation<? super Unit> continuation);

    @Query("DELETE FROM user_profile WHERE user_id = :userId")
    Object deleteByUserId(String userId, Continuation<? super Unit> continuation);

    /**
     * LIMIT 1 returns at most one row, even if several rows share the user_id.
     */
    @Query("SELECT * FROM user_profile WHERE user_id = :userId LIMIT 1")
    Object getByUserId(String userId, Continuation<? super UserProfileEntity> continuation);

    /**
     * onConflict 1 is Room's REPLACE, so inserting a profile with an existing key overwrites the
     * whole stored row.
     */
    @Insert(onConflict = 1)
    Object insert(UserProfileEntity userProfileEntity, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM user_profile WHERE user_id = :userId LIMIT 1")
    Flow<UserProfileEntity> observeByUserId(String userId);

    /**
     * Stores the given energy as an absolute value rather than adding to it, and sets updated_at
     * in the same statement.
     */
    @Query("UPDATE user_profile SET energy_count = :energy, updated_at = :time WHERE user_id = :userId")
    Object updateEnergy(String userId, int energy, long time, Continuation<? super Unit> continuation);

    /**
     * Writes all three counters at once from the caller's values; no counter is derived in SQL, so
     * the caller must supply consistent numbers.
     */
    @Query("\n        UPDATE user_profile\n        SET valid_study_days = :validStudyDays,\n            consecutive_days = :consecutiveDays,\n            max_consecutive_days = :maxConsecutiveDays,\n            updated_at = :time\n        WHERE user_id = :userId\n        ")
    Object updateStudyStats(String userId, int validStudyDays, int consecutiveDays, int maxConsecutiveDays, long time, Continuation<? super Unit> continuation);
}
