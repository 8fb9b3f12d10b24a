/*
 * Stores a badge in user_badges with INSERT OR REPLACE, so a row that clashes on a unique key is
 * replaced by the new one; bind fills the eight placeholders in the column order of createQuery.
 */
package braneno.fu.app.data.local.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.UserBadgeEntity

class UserBadgeInsertAdapter() : EntityInsertAdapter<UserBadgeEntity>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `user_badges` (`badge_id`,`badge_name`,`badge_icon`,`description`,`category`,`rarity`,`is_displayed`,`unlocked_at`) VALUES (?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: UserBadgeEntity) {
    statement.bindText(1, entity.badgeId)
    statement.bindText(2, entity.badgeName)
    statement.bindText(3, entity.badgeIcon)
    statement.bindText(4, entity.description)
    statement.bindText(5, entity.category)
    // rarity is widened from Int to Long for bindLong, and isDisplayed is then stored as 1 for
    // true and 0 for false.
    statement.bindLong(6, entity.rarity.toLong())
    val _tmp: Int = if (entity.isDisplayed) 1 else 0
    statement.bindLong(7, _tmp.toLong())
    statement.bindLong(8, entity.unlockedAt)
  }
}
