/*
 * Turns stored affix rows into display groups for the study screen and narrows those groups to
 * prefixes or suffixes. groupByCategory maps each row's raw category key to a label through
 * categoryLabel. It decodes the row's JSON variants and meanings with the shared lenient parser,
 * builds one AffixEntry per row and one AffixGroup per label, then orders the groups by
 * CATEGORY_ORDER. filterByType runs on that output afterwards, so it works with labels rather than
 * raw keys.
 */
package braneno.app.ui.feature_study.sub_study

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import braneno.fu.app.data.local.db.entity.WordAffixEntity

/**
 * Extra fields in stored JSON are skipped instead of making decoding throw.
 */
private val json = Json { ignoreUnknownKeys = true }

/**
 * Unknown keys come back unchanged and become their own group label. Several keys share one label,
 * for example "quantity" and "attribute", so their rows end up in a single group.
 */
fun categoryLabel(raw: String) = when (raw) {
    "time" -> "时间 / 顺序"
    "noun" -> "名词后缀"
    "verb" -> "动词后缀"
    "adjective" -> "形容词后缀"
    "adverb" -> "副词后缀"
    "affirmation" -> "肯定 / 加强"
    "negation" -> "否定 / 对立"
    "quantity" -> "数量 / 倍数"
    "attribute" -> "数量 / 倍数"
    "special" -> "形容词后缀"
    "pos_change" -> "动词化"
    "direction" -> "方向 / 位置"
    "degree" -> "程度 / 强化"
    else -> raw
}

object AffixFormatter {

/**
 * A label's position in this list sets group order in groupByCategory, and labels not in it sort
 * after every listed one.
 */
private val CATEGORY_ORDER = StudyCategories.categoryLabels + StudyCategories.suffixLabels

/**
 * Each group keeps only the affixes of the requested type, so a group holding both types appears
 * under both filters with different contents.
 */
fun filterByType(groups: List<AffixGroup>, type: AffixFilter): List<AffixGroup> {
    return groups.mapNotNull { group ->
        val affixes = group.affixes.filter { it.type == type }
            .let { group.copy(affixes = it) }
        // A group left with no affixes of that type is dropped rather than shown empty.
        affixes.takeIf { it.affixes.isNotEmpty() }
    }.sortedBy { StudyCategories.indexOfCategory(it.name, type == AffixFilter.Prefix) }
}

fun groupByCategory(rows: List<WordAffixEntity>): List<AffixGroup> {
    // groupBy keeps labels in the order they first appear, and the stable sort at the end keeps
    // that order among unlisted labels, which all get index CATEGORY_ORDER.size.
    return rows.groupBy { categoryLabel(it.category) }.map { (category, items) ->
        val affixes = items.map { row ->
            val variants = runCatching { json.decodeFromString<List<String>>(row.variants) }
                .getOrElse { listOf(row.affix) }
            // If the meanings JSON is malformed, the entry has no meanings and an empty meaning
            // instead of failing the whole list.
            val payloads = runCatching { json.decodeFromString<List<AffixMeaningPayload>>(row.meanings) }
                .getOrElse { emptyList() }
            // Each meaning's summary is the synthesis of its first example, or its own meaning
            // text when it has no examples.
            val meanings = payloads
                .map { meaning ->
                    AffixMeaning(
                        title = meaning.meaning,
                        summary = meaning.examples.firstOrNull()?.synthesis
                            ?: meaning.meaning,
                        posChange = meaning.posChange,
                        examples = meaning.examples.map { example ->
                            AffixExample(
                                word = example.word,
                                translation = example.translation,
                                synthesis = example.synthesis,
                            )
                        },
                    )
                }
            // If the variants JSON fails to decode, variants holds just the affix itself. type is
            // Suffix only for "suffix" in any letter case; every other value, including an empty
            // one, becomes Prefix.
            AffixEntry(
                id = row.affixId,
                affix = row.affix,
                variants = variants,
                type = if (row.type.equals("suffix", true)) AffixFilter.Suffix else AffixFilter.Prefix,
                category = categoryLabel(row.category),
                meaning = payloads.firstOrNull { it.isMain }?.meaning ?: payloads.firstOrNull()?.meaning.orEmpty(),
                origin = row.origin.orEmpty(),
                memoryTip = row.memoryTip.orEmpty(),
                meanings = meanings,
                // Lowercased text that the affix search matches against.
                searchText = buildString {
                    // Every piece is followed by a space so adjacent fields never run together;
                    // affix "un" with variant "uni" starts the text as "un uni ".
                    append(row.affix)
                    append(' ')
                    variants.forEach { append(it).append(' ') }
                    // This must match meaning above: the main meaning wins, then the first
                    // meaning, then an empty string.
                    append(payloads.firstOrNull { it.isMain }?.meaning ?: payloads.firstOrNull()?.meaning.orEmpty()).append(' ')
                    append(row.origin.orEmpty()).append(' ')
                    append(row.memoryTip.orEmpty()).append(' ')
                    meanings.forEach { meaning ->
                        append(meaning.title).append(' ')
                        append(meaning.summary).append(' ')
                        meaning.examples.forEach { example ->
                            append(example.word).append(' ')
                            append(example.translation).append(' ')
                            append(example.synthesis).append(' ')
                        }
                    }
                }.lowercase(),
            )
        }
        // Subtitles are keyed by label, and any label without its own text, including raw keys
        // passed through unchanged, gets the generic subtitle.
        AffixGroup(
            name = category,
            subtitle = when (category) {
                "时间 / 顺序" -> "和前后顺序、再次发生相关的前缀"
                "名词后缀" -> "常把动作或性质转成名词结果"
                "动词后缀" -> "把名词或形容词转成动作表达"
                "形容词后缀" -> "把可行性、性质等信息转成形容词"
                "副词后缀" -> "把形容词转成方式、程度副词"
                "否定 / 对立" -> "最常见的否定与逆转类前缀"
                "数量 / 倍数" -> "表示数量、层级与比例"
                "动词化" -> "把名词或形容词转成动词"
                "方向 / 位置" -> "涉及空间位置、方向与范围"
                "程度 / 强化" -> "表示加强、减弱或程度变化"
                else -> "按构词语义整理的高频词缀"
            },
            palette = StudyCategories.colorsFor(category),
            affixes = affixes,
        )
    }.sortedBy { CATEGORY_ORDER.indexOf(it.name).let { index -> if (index == -1) CATEGORY_ORDER.size else index } }
}
}
