package braneno.app.ui.feature_study.sub_study

import androidx.compose.ui.graphics.Color
import braneno.fu.app.data.local.db.entity.RootDictionaryEntity

/**
 * Groups the root dictionary by initial letter for the dictionary page, and reads each root's
 * meaning, example words ("如 inspect（向里看→检查）") and variants out of its row.
 */
object RootFamilyGrouping {
    data class Entry(val entity: RootDictionaryEntity, val semantic: RootSemanticDetail?)

    data class Group(
        val category: String,
        val title: String,
        val subtitle: String,
        val entries: List<Entry>,
        val accent: Color,
        val background: Color,
    )

    private val palettes = listOf(
        Color(0xFF5A3D99) to Color(0xFFEFEAF8),
        Color(0xFF03AFB9) to Color(0xFFE3F6F7),
        Color(0xFFE06A2C) to Color(0xFFFCEDE4),
        Color(0xFF2F7D4F) to Color(0xFFE6F3EB),
    )
    private val exampleRegex = Regex("([A-Za-z]+)（([^）]*)）")

    fun group(roots: List<RootDictionaryEntity>): List<Group> =
        roots.groupBy { it.root.trim().firstOrNull()?.uppercaseChar()?.toString() ?: "#" }
            .toSortedMap()
            .entries
            .mapIndexed { index, (letter, items) ->
                val (accent, background) = palettes[index % palettes.size]
                Group(
                    category = letter,
                    title = letter,
                    subtitle = "$letter 开头的词根",
                    entries = items.sortedBy { it.root.lowercase() }.map { Entry(it, semanticOf(it)) },
                    accent = accent,
                    background = background,
                )
            }

    /** Null when the row carries neither a meaning nor example words. */
    fun semanticOf(entity: RootDictionaryEntity): RootSemanticDetail? {
        val examples = exampleRegex.findAll(entity.explanation.orEmpty())
            .map { it.groupValues[1] to it.groupValues[2] }
            .toList()
        val label = entity.meaning.orEmpty().trim()
        if (label.isEmpty() && examples.isEmpty()) return null
        val variants = entity.variants.orEmpty().split(",", "，").map { it.trim() }.filter(::isMeaningful)
        return RootSemanticDetail(label, examples, variants)
    }
}
