package braneno.app.data.local.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.RootAffixVariantEntity

class RootAffixVariantInsertAdapter : EntityInsertAdapter<RootAffixVariantEntity>() {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `root_affix_variants` (`variant_id`,`source_id`,`source_type`,`variant`,`is_main`) VALUES (?,?,?,?,?)"

  override fun bind(statement: SQLiteStatement, entity: RootAffixVariantEntity) {
    statement.bindText(1, entity.variantId)
    statement.bindText(2, entity.sourceId)
    statement.bindText(3, entity.sourceType)
    statement.bindText(4, entity.variant)
    statement.bindLong(5, if (entity.isMain) 1L else 0L)
  }
}
