/*
 * Holds the prefix category labels and the suffix labels in display order, with sort positions
 * from indexOfCategory and colour palettes from colorsFor.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.ui.graphics.Color

object StudyCategories {
    /**
     * This order is the prefix sort order that indexOfCategory uses.
     */
    val categoryLabels = listOf("肯定 / 加强", "否定 / 对立", "时间 / 顺序", "方向 / 位置", "数量 / 倍数", "程度 / 强化", "动词化")

    /**
     * This order is the suffix sort order that indexOfCategory uses when prefix is false.
     */
    val suffixLabels = listOf("名词后缀", "动词后缀", "形容词后缀", "副词后缀")

    /** Unknown labels sort after every known one. */
    fun indexOfCategory(label: String, prefix: Boolean): Int {
        val list = if (prefix) categoryLabels else suffixLabels
        val index = list.indexOf(label)
        // Unknown labels get list size plus one: 8 among the seven prefix labels and 5 among the
        // four suffix labels. They sort after all known ones, and among themselves they keep their
        // relative order under a stable sort.
        return if (index >= 0) index else list.size + 1
    }

    /**
     * Suffix and category labels share one lookup. "名词后缀" reuses the "肯定 / 加强" colours; labels
     * with no case get the default palette.
     */
    fun colorsFor(label: String): AffixPalette = when (label) {
        "方向 / 位置" -> AffixPalette(Color(4285143962L), Color(4283045004L), Color(4294174197L), Color(4285143962L))
        "时间 / 顺序" -> AffixPalette(Color(4278217052L), Color(4278209856L), Color(4292932337L), Color(4278217052L))
        "肯定 / 加强" -> AffixPalette(Color(4279592384L), Color(4279060385L), Color(4293128957L), Color(4279592384L))
        "否定 / 对立" -> AffixPalette(Color(4291176488L), Color(4290190364L), Color(4294962158L), Color(4291176488L))
        "动词后缀" -> AffixPalette(Color(4281236786L), Color(4279983648L), Color(4293457385L), Color(4281236786L))
        "名词后缀" -> AffixPalette(Color(4279592384L), Color(4279060385L), Color(4293128957L), Color(4279592384L))
        "形容词后缀" -> AffixPalette(Color(4293284096L), Color(4290721292L), Color(4294964192L), Color(4293284096L))
        else -> AffixPalette(Color(4278431673L), Color(4278352771L), Color(4292933626L), Color(4278352771L))
    }
}
