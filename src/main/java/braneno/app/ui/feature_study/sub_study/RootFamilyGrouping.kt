package braneno.app.ui.feature_study.sub_study

import androidx.compose.ui.graphics.Color
import braneno.fu.app.data.local.db.entity.RootDictionaryEntity

/**
 * Sorts the root dictionary into the semantic families of [catalogs]: a root joins the first family
 * that lists one of its forms, and takes that entry's meaning and example words; roots no family
 * lists go to a last group.
 */
object RootFamilyGrouping {
    /**
     * semantic is null only for roots placed in the last group.
     */
    data class Entry(val entity: RootDictionaryEntity, val semantic: RootSemanticDetail?)

    data class Group(
        val category: String,
        val title: String,
        val subtitle: String,
        val entries: List<Entry>,
        val accent: Color,
        val background: Color,
    )

    private const val OTHER = "其他词根"

    /** The root and its listed variants, lowercased: "dict" with "dict,dic" gives dict and dic. */
    fun forms(entity: RootDictionaryEntity): Set<String> =
        (listOf(entity.root) + entity.variants.orEmpty().split(",", "，", ";", "；", "/"))
            .map { it.trim().lowercase() }
            .filter(::isMeaningful)
            .toSet()

    fun group(roots: List<RootDictionaryEntity>): List<Group> {
        val placed = roots.map { entity ->
            val forms = forms(entity)
            // The first family in catalogs order wins, and inside it the first key that shares a
            // form. A key like "mit / miss" is split on "/", so either part matches.
            val match = catalogs.firstNotNullOfOrNull { category ->
                category.roots.firstOrNull { (key, _) -> key.split("/").any { it.trim().lowercase() in forms } }
                    ?.let { category to it }
            }
            Triple(entity, match?.first, match?.second?.let { (_, text) -> semanticOf(text, entity) })
        }
        // Families keep catalogs order and are dropped when no root joined them. Roots keep their
        // input order inside each group.
        val known = catalogs.mapNotNull { category ->
            val members = placed.filter { it.second == category }
            if (members.isEmpty()) null else Group(
                category = category.cat,
                title = category.cat,
                subtitle = category.subtitle,
                entries = members.map { Entry(it.first, it.third) },
                accent = category.color1,
                background = category.bgColor,
            )
        }
        val rest = placed.filter { it.second == null }
        // The unmatched group is always last and is added only when at least one root matched no
        // family.
        return if (rest.isEmpty()) known else known + Group(
            category = OTHER,
            title = OTHER,
            subtitle = "暂未归入语义分类的词根",
            entries = rest.map { Entry(it.first, null) },
            accent = Color(0xFF5A3D99),
            background = Color(0xFFEFEAF8),
        )
    }

    /** "携带 → transport 运输 / export 出口" gives the meaning 携带 and (transport, 运输), (export, 出口). */
    fun semanticOf(text: String, entity: RootDictionaryEntity): RootSemanticDetail {
        // Text without "→" yields no examples, and a part with no space gives (word, "").
        val examples = text.substringAfter("→", "").split("/").mapNotNull { part ->
            val trimmed = part.trim()
            if (trimmed.isEmpty()) null else trimmed.substringBefore(' ') to trimmed.substringAfter(' ', "").trim()
        }
        return RootSemanticDetail(text.substringBefore("→").trim(), examples, forms(entity).toList())
    }
}
