package braneno.app.data.local.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.RootAffixVariantEntity

class RootAffixVariantDeleteAdapter : EntityDeleteOrUpdateAdapter<RootAffixVariantEntity>() {
  override fun createQuery(): String = "DELETE FROM `root_affix_variants` WHERE `variant_id` = ?"

  override fun bind(statement: SQLiteStatement, entity: RootAffixVariantEntity) {
    statement.bindText(1, entity.variantId)
  }
}
