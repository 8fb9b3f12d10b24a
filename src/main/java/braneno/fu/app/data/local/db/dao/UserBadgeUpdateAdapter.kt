/*
 * Overwrites all columns of the user_badges row whose badge_id matches the entity, aborting the
 * statement on a constraint violation.
 */
package braneno.fu.app.data.local.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.UserBadgeEntity

class UserBadgeUpdateAdapter() : EntityDeleteOrUpdateAdapter<UserBadgeEntity>() {
  public override fun createQuery(): String =
      "UPDATE OR ABORT `user_badges` SET `badge_id` = ?,`badge_name` = ?,`badge_icon` = ?,`description` = ?,`category` = ?,`rarity` = ?,`is_displayed` = ?,`unlocked_at` = ? WHERE `badge_id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: UserBadgeEntity) {
    // Parameters 1 to 8 follow the SET order; parameter 9 repeats badgeId for the WHERE clause, so
    // the key is rewritten with its own value and a badgeId with no stored row changes nothing.
    statement.bindText(1, entity.badgeId)
    statement.bindText(2, entity.badgeName)
    statement.bindText(3, entity.badgeIcon)
    statement.bindText(4, entity.description)
    statement.bindText(5, entity.category)
    statement.bindLong(6, entity.rarity.toLong())
    val _tmp: Int = if (entity.isDisplayed) 1 else 0
    statement.bindLong(7, _tmp.toLong())
    statement.bindLong(8, entity.unlockedAt)
    statement.bindText(9, entity.badgeId)
  }
}
