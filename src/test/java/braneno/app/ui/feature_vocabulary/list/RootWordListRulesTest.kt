/*
 * Tests three helpers of the root word list without composing any UI, driving them with plain
 * Compose state objects. clearPendingRootLetter drops a pending letter only once a shown word's
 * root falls in that letter's bucket. jumpToLetter answers whether a loaded root sits in a bucket.
 * ensureFullScan calls its scan callback only for a non-blank query or a filter other than ALL,
 * and only outside favorites.
 */
package braneno.app.ui.feature_vocabulary.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RootWordListRulesTest {
    /**
     * Builds a RootWordItem where only the id, the root and the word text w<id> vary, and the
     * other fields are blank or false.
     */
    private fun word(id: Long, root: String) =
        RootWordItem(id, id.toInt(), root, "", "", "", "w$id", "", "", emptyList(), "", false, false)

    @Test
    fun pendingLetterClearsOnlyOnceItsRootBucketIsShown() = runBlocking {
        // " spect" has a leading space yet clears S, so the root is trimmed before bucketing, and
        // "123" clears #.
        val shown = mutableStateOf(listOf(word(1, " spect"), word(2, "123")))
        // roots are bucketed by their upper-cased first letter, non-letters under "#"
        val pending = mutableStateOf<String?>("S")
        clearPendingRootLetter(pending, shown)
        assertNull(pending.value)
        pending.value = "#"
        clearPendingRootLetter(pending, shown)
        assertNull(pending.value)
        // No shown root starts with B, so the pending letter stays set for a later page.
        pending.value = "B"
        clearPendingRootLetter(pending, shown)
        assertEquals("B", pending.value)
    }

    @Test
    fun letterJumpNeedsALoadedRootInTheLetterBucket() {
        val grouped = mapOf("spect" to listOf(word(1, "spect")), "123" to listOf(word(2, "123")))
        val rootIndex = mapOf("spect" to 4, "123" to 9)
        // a cancelled scope: only the answer is checked here, not the scroll
        val scope = CoroutineScope(Job().apply { cancel() })
        assertTrue(grouped.jumpToLetter(rootIndex, scope, LazyListState(), "S"))
        assertTrue(grouped.jumpToLetter(rootIndex, scope, LazyListState(), "#"))
        // no loaded "B" root: the caller has to load pages up to that letter first
        assertFalse(grouped.jumpToLetter(rootIndex, scope, LazyListState(), "B"))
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
        // With the favorites flag set, the same non-blank query does not scan, so the count stays
        // at 1.
        ensureFullScan(true, { scans++ }, query, filter)
        assertEquals(1, scans)
        // A blank query alone would not scan; the KNOWN filter is what triggers the second scan.
        query.value = " "
        filter.value = RootWordFilter.KNOWN
        ensureFullScan(false, { scans++ }, query, filter)
        assertEquals(2, scans)
    }
}
