package braneno.app.ui.feature_study.sub_study

import android.app.Application
import androidx.room.Room
import braneno.catalog.app.data.local.db.WordsDatabase
import braneno.fu.app.data.local.db.entity.WordAffixEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AffixDictionaryTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WordsDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() = db.close()

    private fun loaded(): AffixDictionaryUiState {
        val viewModel = AffixDictionaryViewModel(db.wordAffixDao())
        loadAffixes(viewModel)
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.uiState.value.isLoading && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return viewModel.uiState.value
    }

    @Test
    fun anEmptyTableShowsTheBuiltInCatalogSplitByType() {
        val state = loaded()
        assertFalse(state.isLoading)
        assertNull(state.errorMessage)
        assertEquals(AffixCatalog.allPrefixes.size + AffixCatalog.allSuffixes.size, state.groups.sumOf { it.affixes.size })
        assertTrue(state.prefixGroups.all { g -> g.affixes.all { it.type == AffixFilter.Prefix } })
        assertTrue(state.suffixGroups.all { g -> g.affixes.all { it.type == AffixFilter.Suffix } })
        val un = state.groups.first { it.name == "否定 / 对立" }.affixes.first { it.affix == "un-" }
        assertEquals("否定，不", un.meaning)
        assertEquals("unknown", un.meanings.first().examples.first().word)
    }

    @Test
    fun groupsFollowTheCategoryOrderAndTheMainMeaningWins() {
        val meanings = """[{"meaningId":1,"meaning":"其次","examples":[{"word":"Redo","translation":"重做"}]},""" +
            """{"meaningId":2,"meaning":"再次","isMain":true}]"""
        val rows = listOf(
            WordAffixEntity("s", "-ness", "[]", "suffix", "noun", "[]", null, null, 1),
            WordAffixEntity("p", "re-", "[\"re-\"]", "prefix", "time", meanings, "拉丁语", null, 1),
        )
        val groups = AffixFormatter.groupByCategory(rows)
        assertEquals(listOf("时间 / 顺序", "名词后缀"), groups.map { it.name })
        val re = groups.first().affixes.single()
        assertEquals("再次", re.meaning)
        assertTrue(re.searchText.contains("redo 重做"))
        assertTrue(AffixFormatter.filterByType(groups, AffixFilter.Prefix).single().affixes.single() === re)
    }
}
