/*
 * Preloads feed ads sized to the current screen through WordDetailGroMoreFeedAdLoader, reading
 * display metrics from the Activity that ActivityTracker holds and returning without loading when
 * no Activity is tracked.
 */
package braneno.app

import android.app.Activity
import foreground.ActivityTracker
import braneno.app.ui.feature_word_detail.adUnitIds
import braneno.app.ui.feature_word_detail.WordDetailGroMoreFeedAdLoader

internal suspend fun WordsApplication.warmUpStudyHomeFeedAdOnce() {
    val currentActivity =
        (ActivityTracker.weakContext?.get() as Activity?)
            ?: return
    val displayMetrics = currentActivity.resources.displayMetrics
    // Screen width in dp minus 36, at least 280: 1080 px at density 2.75 gives 356.7 dp, while 288
    // dp minus 36 gives 252, which is raised to 280.
    val widthDp = (displayMetrics.widthPixels / displayMetrics.density - 36f)
        .coerceAtLeast(280f)
    // The right-hand references resolve to the imported adUnitIds, which must hold at least three
    // entries or indexing throws.
    val adUnitIds = listOf(
        "YOUR_FEED_AD_UNIT_ID_1",
        "YOUR_FEED_AD_UNIT_ID_2",
        "YOUR_FEED_AD_UNIT_ID_3",
        adUnitIds[0],
        adUnitIds[1],
        adUnitIds[2],
    )
    WordDetailGroMoreFeedAdLoader.preload(
        applicationContext,
        widthDp,
        adUnitIds
    )
}
