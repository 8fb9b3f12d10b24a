/*
 * Saves the user's profile into user_profile with INSERT OR REPLACE, so a row that clashes on a
 * unique key is deleted and the new one written in its place. bind copies the entity's 22 fields
 * into the placeholders in the column order of createQuery. Counts and goals are widened from Int
 * to Long, and isVip becomes 1 or 0. The two nullable fields are bound as NULL explicitly rather
 * than with a default value.
 */
package braneno.fu.app.data.local.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.UserProfileEntity

class UserProfileInsertAdapter() : EntityInsertAdapter<UserProfileEntity>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `user_profile` (`user_id`,`nickname`,`avatar_url`,`level`,`current_exam_type`,`current_book_id`,`daily_new_words_goal`,`daily_review_words_goal`,`words_per_group`,`auto_mark_mastered_threshold`,`phone`,`is_vip`,`vip_expire_time`,`vip_type`,`energy_count`,`valid_study_days`,`consecutive_days`,`max_consecutive_days`,`lifetime_words`,`book_switch_remaining`,`last_sync_time`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: UserProfileEntity) {
    statement.bindText(1, entity.userId)
    statement.bindText(2, entity.nickname)
    // avatarUrl is copied to a local so Kotlin can smart-cast it to a non-null String for
    // bindText; a null avatarUrl is stored as SQL NULL.
    val _tmpAvatarUrl: String? = entity.avatarUrl
    if (_tmpAvatarUrl == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpAvatarUrl)
    }
    statement.bindLong(4, entity.level.toLong())
    statement.bindText(5, entity.currentExamType)
    statement.bindText(6, entity.currentBookId)
    statement.bindLong(7, entity.dailyNewWordsGoal.toLong())
    statement.bindLong(8, entity.dailyReviewWordsGoal.toLong())
    statement.bindLong(9, entity.wordsPerGroup.toLong())
    statement.bindLong(10, entity.autoMarkMasteredThreshold.toLong())
    statement.bindText(11, entity.phone)
    val _tmp: Int = if (entity.isVip) 1 else 0
    statement.bindLong(12, _tmp.toLong())
    // vipExpireTime follows the same pattern, so a missing value stays NULL in the column instead
    // of becoming 0 and stays distinct from a stored 0.
    val _tmpVipExpireTime: Long? = entity.vipExpireTime
    if (_tmpVipExpireTime == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, _tmpVipExpireTime)
    }
    statement.bindText(14, entity.vipType)
    statement.bindLong(15, entity.energyCount.toLong())
    statement.bindLong(16, entity.validStudyDays.toLong())
    statement.bindLong(17, entity.consecutiveDays.toLong())
    statement.bindLong(18, entity.maxConsecutiveDays.toLong())
    statement.bindLong(19, entity.lifetimeWords.toLong())
    statement.bindLong(20, entity.bookSwitchRemaining.toLong())
    statement.bindLong(21, entity.lastSyncTime)
    statement.bindLong(22, entity.updatedAt)
  }
}
