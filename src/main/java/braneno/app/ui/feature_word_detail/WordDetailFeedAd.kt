package braneno.app.ui.feature_word_detail

import android.widget.FrameLayout
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView


@Composable
fun WordDetailFeedAd(
    refreshKey: String,
    modifier: Modifier,
    adUnitId: String,
    showImages: Boolean,
    onAdLoaded: (Boolean) -> Unit = {},
) {
    // The application context outlives this screen, unlike the activity context.
    val context = LocalContext.current.applicationContext

    // Placeholder height used until the ad reports its real height.
    val defaultAdHeightDp = 220f
    val feedAdFrameRef = remember { mutableStateOf<FrameLayout?>(null) }
    val showAdSlotState = remember { mutableStateOf(false) }
    val adLayoutTriggerState = remember { mutableStateOf(false) }
    // Keyed on refreshKey and adUnitId. A change to either resets the render state and the
    // height to the placeholder, so both are worked out again.
    val adRenderedState = remember(refreshKey, adUnitId) { mutableStateOf(false) }
    val adFailedState = remember(refreshKey, adUnitId) { mutableStateOf(false) }
    val feedAdHeightDpState = remember(refreshKey, adUnitId) { mutableStateOf(defaultAdHeightDp) }

    // key(refreshKey) discards and recreates the AndroidView and its frame for each new key, so a
    // new ad never lands in the old frame.
    key(refreshKey) {
        // Until the slot is shown it is kept as an invisible 1dp line.
        BoxWithConstraints(
            modifier = if (showAdSlotState.value) {
                modifier
            } else {
                Modifier.fillMaxWidth().height(1.dp).alpha(0f)
            },
        ) {
            val availableWidthDp = maxWidth

            // Re-run when availableWidthDp or the frame changes so the ad fits the current layout
            // constraints. The ad renders only once per keyed state.
            LaunchedEffect(availableWidthDp, showImages, feedAdFrameRef.value) {
                if (!adRenderedState.value) {
                    renderWordDetailFeedAd(
                        context = context,
                        adUnitId = adUnitId,
                        requestWidthDp = availableWidthDp.value,
                        refreshKey = refreshKey,
                        adaptiveHeight = true,
                        allowFallbackToDefault = true,
                        cacheRendered = showImages,
                        onRenderedChanged = { rendered ->
                            showAdSlotState.value = rendered
                            adLayoutTriggerState.value = rendered
                            onAdLoaded(rendered)
                        },
                        container = feedAdFrameRef,
                        adFailed = adFailedState,
                        adRendered = adRenderedState,
                        adHeightDp = feedAdHeightDpState,
                    )
                }
            }

            // Until adLayoutTriggerState becomes true, the view stays 1dp high and invisible but
            // is still attached and laid out.
            AndroidView(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        if (adLayoutTriggerState.value) {
                            Modifier.height(feedAdHeightDpState.value.dp)
                        } else {
                            Modifier.height(1.dp).alpha(0f)
                        },
                    ),
                factory = { viewContext ->
                    FrameLayout(viewContext).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT,
                        )
                        clipToOutline = false
                        clipToPadding = false
                        clipChildren = false
                    }.also { feedAdFrameRef.value = it }
                },
            )
        }

        // The frame is captured when the effect starts, so disposal detaches the ad in that
        // frame and then empties it, even after a newer frame has replaced it.
        DisposableEffect(feedAdFrameRef.value, refreshKey) {
            WordDetailFeedAdDisposable(feedAdFrameRef.value)
        }
    }
}

// Prepares the feed ads of the given unit ids ahead of time while enabled.
@Composable
fun WordDetailFeedAdPreload(enabled: Boolean, adUnitIds: List<String>) {
    // Returning early creates no effect, and leaving composition cancels any preload already
    // running.
    if (!enabled) return
    val applicationContext = LocalContext.current.applicationContext
    val density = LocalDensity.current
    // The slots sit inside 18dp side padding.
    val requestWidthDp = LocalConfiguration.current.screenWidthDp - 36f
    // The joined string restarts the effect only when the ids themselves change, not for each new
    // list instance with equal contents.
    val unitIdsKey = remember(adUnitIds) { adUnitIds.joinToString("|") }
    LaunchedEffect(applicationContext, density.density, unitIdsKey) {
        adUnitIds.forEach { unitId ->
            if (!WordDetailGroMoreFeedAdLoader.cachedAdsByUnit[unitId].isNullOrEmpty()) return@forEach
            // A failure for one unit is swallowed so the remaining units are still prepared.
            runCatching {
                WordDetailGroMoreFeedAdLoader.preloadUnit(applicationContext, requestWidthDp, unitId, 1)
            }
        }
    }
}
