/*
 * Feeds four roots to RootFamilyGrouping.group and checks which families they land in, the family
 * order, and the semantic data attached to a matched root. duc and port go to 运动 & 传递 and dict
 * goes to 感知 & 思维. The remaining root goes to 其他词根 and carries no semantic data.
 */
package braneno.app.ui.feature_study.sub_study

import braneno.fu.app.data.local.db.entity.RootDictionaryEntity
import org.junit.Assert.assertEquals
import org.junit.Test

class RootFamilyGroupingTest {
    @Test
    fun rootsJoinTheFamilyThatListsOneOfTheirForms() {
        val groups = RootFamilyGrouping.group(
            listOf(
                RootDictionaryEntity("duc", "引导", null, "duc,duct"),
                RootDictionaryEntity("tract", "拉，拖", null, "tract"),
                RootDictionaryEntity("dict", "说，言", null, "dict, [] ,dic"),
                RootDictionaryEntity("port", "拿，运", null, null),
            ),
        )
        assertEquals(listOf("运动 & 传递", "感知 & 思维", "其他词根"), groups.map { it.title })
        assertEquals(listOf("duc", "port"), groups[0].entries.map { it.entity.root })
        val dict = groups[1].entries.single().semantic!!
        assertEquals("说", dict.semanticLabel)
        assertEquals("dictate" to "命令", dict.examples.first())
        // The forms column is a comma list with spaces and an empty [] entry. The variants keep
        // only dict and dic, trimmed and in their given order.
        assertEquals(listOf("dict", "dic"), dict.variants)
        assertEquals(null, groups[2].entries.single().semantic)
    }
}
