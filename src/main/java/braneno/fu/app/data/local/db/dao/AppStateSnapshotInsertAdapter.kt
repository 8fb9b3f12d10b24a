/*
 * Writes one AppStateSnapshotEntity into app_state_snapshot as an INSERT OR REPLACE over 41
 * columns. The base adapter prepares the statement from createQuery and calls bind for each
 * entity. bind fills each of the 41 placeholders by 1-based position in the column order of the
 * SQL. Under SQLite's REPLACE rule, a row that breaks a unique or primary key constraint is
 * deleted before the new row goes in.
 */
package braneno.fu.app.data.local.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.AppStateSnapshotEntity

public class AppStateSnapshotInsertAdapter : EntityInsertAdapter<AppStateSnapshotEntity>() {
  /**
   * Column list and placeholders must stay the same length and order as the bind calls. A new
   * column needs a name here, one more question mark, and a bind at that same position.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `app_state_snapshot` (`user_id`,`snapshot_date`,`nickname`,`user_level`,`is_vip`,`vip_expire_time`,`total_experience`,`energy_count`,`learned_count`,`total_count`,`review_count`,`review_total`,`cumulative_learned_count`,`mastered_count`,`current_book_id`,`current_book_name`,`current_book_total_words`,`basic_words_learned`,`core_words_learned`,`extension_words_learned`,`core_word_count`,`basic_word_count`,`extension_word_count`,`core_mastered_count`,`basic_mastered_count`,`extension_mastered_count`,`learned_count_core`,`total_count_core`,`total_primary_root_count_core`,`learned_primary_root_count_core`,`learned_count_basic`,`total_count_basic`,`learned_count_extension`,`total_count_extension`,`day_key`,`daily_target`,`reminder_time`,`notification_enabled`,`consecutive_days`,`total_study_days`,`updated_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: AppStateSnapshotEntity) {
    statement.bindText(1, entity.userId)
    // Int fields are widened with toLong because SQLite binds every integer as a 64-bit value.
    statement.bindLong(2, entity.snapshotDate.toLong())
    // Nickname is nullable, so it binds SQL NULL rather than text.
    val _tmpNickname: String? = entity.nickname
    if (_tmpNickname == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpNickname)
    }
    statement.bindLong(4, entity.userLevel.toLong())
    // Booleans are stored as integers, 1 for true and 0 for false.
    val _tmp: Int = if (entity.isVip) 1 else 0
    statement.bindLong(5, _tmp.toLong())
    val _tmpVipExpireTime: Long? = entity.vipExpireTime
    if (_tmpVipExpireTime == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpVipExpireTime)
    }
    // totalExperience is already a Long, so it is bound without conversion.
    statement.bindLong(7, entity.totalExperience)
    statement.bindLong(8, entity.energyCount.toLong())
    statement.bindLong(9, entity.learnedCount.toLong())
    statement.bindLong(10, entity.totalCount.toLong())
    statement.bindLong(11, entity.reviewCount.toLong())
    statement.bindLong(12, entity.reviewTotal.toLong())
    statement.bindLong(13, entity.cumulativeLearnedCount.toLong())
    statement.bindLong(14, entity.masteredCount.toLong())
    // bindText takes a non-null String, so currentBookId and currentBookName cannot be null here.
    statement.bindText(15, entity.currentBookId)
    statement.bindText(16, entity.currentBookName)
    statement.bindLong(17, entity.currentBookTotalWords.toLong())
    statement.bindLong(18, entity.basicWordsLearned.toLong())
    statement.bindLong(19, entity.coreWordsLearned.toLong())
    statement.bindLong(20, entity.extensionWordsLearned.toLong())
    statement.bindLong(21, entity.coreWordCount.toLong())
    statement.bindLong(22, entity.basicWordCount.toLong())
    statement.bindLong(23, entity.extensionWordCount.toLong())
    statement.bindLong(24, entity.coreMasteredCount.toLong())
    statement.bindLong(25, entity.basicMasteredCount.toLong())
    statement.bindLong(26, entity.extensionMasteredCount.toLong())
    statement.bindLong(27, entity.learnedCountCore.toLong())
    statement.bindLong(28, entity.totalCountCore.toLong())
    statement.bindLong(29, entity.totalPrimaryRootCountCore.toLong())
    statement.bindLong(30, entity.learnedPrimaryRootCountCore.toLong())
    statement.bindLong(31, entity.learnedCountBasic.toLong())
    statement.bindLong(32, entity.totalCountBasic.toLong())
    statement.bindLong(33, entity.learnedCountExtension.toLong())
    statement.bindLong(34, entity.totalCountExtension.toLong())
    statement.bindLong(35, entity.dayKey.toLong())
    statement.bindLong(36, entity.dailyTarget.toLong())
    // reminderTime is stored as text, not as a number.
    statement.bindText(37, entity.reminderTime)
    // notificationEnabled uses the same 1/0 encoding as isVip.
    val _tmp_1: Int = if (entity.notificationEnabled) 1 else 0
    statement.bindLong(38, _tmp_1.toLong())
    statement.bindLong(39, entity.consecutiveDays.toLong())
    statement.bindLong(40, entity.totalStudyDays.toLong())
    // Index 41 is the last placeholder, so updatedTime must stay last in the column list.
    statement.bindLong(41, entity.updatedTime)
  }
}
