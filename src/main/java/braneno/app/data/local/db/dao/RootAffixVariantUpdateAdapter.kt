package braneno.app.data.local.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.RootAffixVariantEntity

class RootAffixVariantUpdateAdapter : EntityDeleteOrUpdateAdapter<RootAffixVariantEntity>() {
  override fun createQuery(): String =
      "UPDATE OR ABORT `root_affix_variants` SET `variant_id` = ?,`source_id` = ?,`source_type` = ?,`variant` = ?,`is_main` = ? WHERE `variant_id` = ?"

  override fun bind(statement: SQLiteStatement, entity: RootAffixVariantEntity) {
    statement.bindText(1, entity.variantId)
    statement.bindText(2, entity.sourceId)
    statement.bindText(3, entity.sourceType)
    statement.bindText(4, entity.variant)
    statement.bindLong(5, if (entity.isMain) 1L else 0L)
    statement.bindText(6, entity.variantId)
  }
}
