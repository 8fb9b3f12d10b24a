package braneno.app.ui.feature_study.sub_study

import braneno.fu.app.data.local.db.entity.RootDictionaryEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RootFamilyGroupingTest {
    @Test
    fun rootsGroupByInitialWithTheirExamplesAndVariants() {
        val groups = RootFamilyGrouping.group(
            listOf(
                RootDictionaryEntity("struct", "建造", "struct 表示“建造”，如 construct（一起建→建造）。", "struct,stru"),
                RootDictionaryEntity("dict", "说，言", "如 predict（预先说→预测）、 dictate（说→口述）。", "dict, [] ,dic"),
                RootDictionaryEntity("spect", "看", null, null),
            ),
        )
        assertEquals(listOf("D", "S"), groups.map { it.title })
        assertEquals(listOf("spect", "struct"), groups[1].entries.map { it.entity.root })
        val dict = groups[0].entries.single().semantic!!
        assertEquals(listOf("predict" to "预先说→预测", "dictate" to "说→口述"), dict.examples)
        assertEquals(listOf("dict", "dic"), dict.variants)
    }

    @Test
    fun aRowWithNeitherMeaningNorExamplesHasNoSemanticDetail() {
        assertNull(RootFamilyGrouping.semanticOf(RootDictionaryEntity("vis", " ", "visible", "vis")))
    }
}
