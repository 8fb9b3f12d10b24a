/*
 * Preloads feed ads sized from the tracked foreground activity's screen width, and does nothing
 * when no activity is available.
 */
package braneno.app.ui.feature_word_detail

import android.app.Activity
import android.content.Context
import foreground.ActivityTracker

internal suspend fun preloadWordDetailFeedAd(
    context: Context,
    adUnitIds: List<String>
) {
    val activity = ActivityTracker.weakContext?.get() as? Activity ?: return
    val screenWidthDp = activity.resources.displayMetrics.widthPixels / activity.resources.displayMetrics.density
    // Width is screen width minus 36dp, floored at 280dp, so a 360dp screen requests 324 and a
    // 300dp screen requests 280.
    val adWidthDp = (screenWidthDp - 36f).takeIf { it >= 280f } ?: 280f
    WordDetailGroMoreFeedAdLoader.preload(
        context = context,
        requestWidthDp = adWidthDp,
        adUnitIds = adUnitIds
    )
}
