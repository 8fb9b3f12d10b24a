/*
 * Deletes the user_badges row whose badge_id equals the entity's badgeId; that text key is the
 * only value bound.
 */
package braneno.fu.app.data.local.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.UserBadgeEntity

class UserBadgeDeleteAdapter() : EntityDeleteOrUpdateAdapter<UserBadgeEntity>() {
  public override fun createQuery(): String = "DELETE FROM `user_badges` WHERE `badge_id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: UserBadgeEntity) {
    statement.bindText(1, entity.badgeId)
  }
}
