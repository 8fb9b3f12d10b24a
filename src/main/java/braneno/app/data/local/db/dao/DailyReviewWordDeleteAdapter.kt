/*
 * Room delete adapter for daily_review_word rows. It deletes by primary key only, binding the
 * entity's id as the sole parameter, so every other field is ignored.
 */
package braneno.app.data.local.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.DailyReviewWordEntity

class DailyReviewWordDeleteAdapter : EntityDeleteOrUpdateAdapter<DailyReviewWordEntity>() {
  protected override fun createQuery(): String = "DELETE FROM `daily_review_word` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DailyReviewWordEntity) {
    statement.bindLong(1, entity.id)
  }
}
