/*
 * Reads the ad config once, then preloads one ad for each resulting unit id. Ids are trimmed,
 * blanks are replaced by the config's feedId, any id still blank is dropped, and duplicates are
 * removed before sorting. For example, ids " a", "" and "a" with feedId "f" become "a", "f", "a",
 * then "a" and "f", and each is passed to preloadUnit with count 1.
 */
package braneno.fu.app.ui.feature_word_detail

import android.content.Context
import braneno.app.ui.feature_word_detail.WordDetailGroMoreFeedAdLoader
import braneno.app.ui.feature_word_detail.adUnitIds
import kotlinx.coroutines.CoroutineScope

// Preloads one ad per distinct unit id; blank ids fall back to the configured feed unit.
internal class Preload21(
    private val loader: WordDetailGroMoreFeedAdLoader,
    private val context: Context,
    private val adUnitIds: List<String>,
    private val requestWidthDp: Float,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The config is loaded before any unit is handled, because the fallback id comes from it.
        val cfg = loader.loadAdConfig(context, null)
        val fallback = cfg.feedId
        adUnitIds
            .map { it.orEmpty().trim() }
            .map { unitId -> if (unitId.isBlank()) fallback else unitId }
            .filter { it.isNotBlank() }
            .distinct()
            .sortedWith(coil3.t(26))
            .forEach { unitId ->
                val isKnownUnit = adUnitIds.contains(unitId) || unitId == fallback
                loader.preloadUnit(context, requestWidthDp, unitId, count = 1)
            }
    }
}
