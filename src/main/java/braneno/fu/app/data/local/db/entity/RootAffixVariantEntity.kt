package braneno.fu.app.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 词根词缀的变体表
 * @param variantId 变体唯一编号
 * @param sourceId 词根或词缀id
 * @param sourceType 来源类型（词根或词缀）
 * @param variant 变体名
 * @param isMain 是否是main变体
 */
@Entity(
    tableName = "root_affix_variants",
    indices = [
        Index("variant"),
        Index("source_id")
    ]
)
/**
 * variantId alone is the primary key, so the same variant name may appear under several source_id
 * values; the variant index serves lookups by name, and source_id lists the variants of one root
 * or affix.
 */
data class RootAffixVariantEntity(
    @PrimaryKey
    @ColumnInfo(name = "variant_id") val variantId: String,
    @ColumnInfo(name = "source_id") val sourceId: String,
    @ColumnInfo(name = "source_type") val sourceType: String,
    val variant: String,
    @ColumnInfo(name = "is_main") val isMain: Boolean = false,
)
