package braneno.app.ui.feature_vocabulary.list

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RootWordListRulesTest {
    private fun word(id: Long, root: String) =
        RootWordItem(id, id.toInt(), root, "", "", "", "w$id", null, "", emptyList(), "", false, false)

    @Test
    fun pendingLetterClearsOnlyOnceItsRootBucketIsShown() = runBlocking {
        val shown = mutableStateOf(listOf(word(1, " spect"), word(2, "123")))
        // roots are bucketed by their upper-cased first letter, non-letters under "#"
        val pending = mutableStateOf<String?>("S")
        clearPendingRootLetter(pending, shown)
        assertNull(pending.value)
        pending.value = "#"
        clearPendingRootLetter(pending, shown)
        assertNull(pending.value)
        pending.value = "B"
        clearPendingRootLetter(pending, shown)
        assertEquals("B", pending.value)
    }

    @Test
    fun fullScanOnlyForSearchOrFilterOutsideFavorites() = runBlocking {
        var scans = 0
        val query = mutableStateOf("")
        val filter = mutableStateOf(RootWordFilter.ALL)
        ensureFullScan(false, { scans++ }, query, filter)
        assertEquals(0, scans)
        query.value = "spec"
        ensureFullScan(false, { scans++ }, query, filter)
        ensureFullScan(true, { scans++ }, query, filter)
        assertEquals(1, scans)
        query.value = " "
        filter.value = RootWordFilter.KNOWN
        ensureFullScan(false, { scans++ }, query, filter)
        assertEquals(2, scans)
    }
}
