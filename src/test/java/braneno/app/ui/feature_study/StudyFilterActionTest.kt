/*
 * Plain JUnit check of filterRoots over two RootDictionaryEntity rows. Each search builds fresh
 * state holders and calls the function that filterRoots returns.
 */
package braneno.app.ui.feature_study

import androidx.compose.runtime.mutableStateOf
import braneno.app.ui.feature_study.sub_study.RootDictionaryUiState
import braneno.fu.app.data.local.db.entity.RootDictionaryEntity
import org.junit.Assert.assertEquals
import org.junit.Test

class StudyFilterActionTest {
    private val roots = RootDictionaryUiState(roots = listOf(
        RootDictionaryEntity("spect", "看", "spect 表示“看”", "spect,spic"),
        RootDictionaryEntity("dict", "说，言", "dict 表示“说”", "dict,dic"),
    ))

    /**
     * filterRoots takes the query and the UI state as Compose states and returns a function;
     * calling it gives the filtered roots, of which only the root names are kept.
     */
    private fun search(query: String) = filterRoots(mutableStateOf(query), mutableStateOf(roots))().map { it.root }

    @Test
    fun rootsAreFoundByVariantNormalisedFormMeaningOrNotAtAll() {
        // A blank query returns every root in its original order.
        assertEquals(listOf("spect", "dict"), search("  "))
        // "spic" matches through spect's variant list.
        assertEquals(listOf("spect"), search("spic"))
        // Matching ignores case and the dashes around the query.
        assertEquals(listOf("dict"), search("-DIC-"))
        // A meaning also matches.
        assertEquals(listOf("dict"), search("说"))
        // A query that matches nothing gives an empty list.
        assertEquals(emptyList<String>(), search("port"))
    }
}
