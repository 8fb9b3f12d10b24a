/*
 * Hosts a feed ad slot in Compose: it fixes one request width, draws a host box whose size and
 * styling follow the render state, and embeds a FrameLayout through AndroidView. The MutableState
 * fields are shared with renderWordDetailFeedAd, which receives them as container, adFailed,
 * adRendered and adHeightDp. The box reads those same states, so changes to them reshape what is
 * drawn on the next recomposition.
 */
package braneno.app.ui.feature_word_detail

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/**
 * 詳情頁資訊流廣告的內容區塊：首次量得的寬度（至少 280dp）會被快取，
 * 依狀態顯示廣告容器，並在容器或廣告參數變化時重新載入廣告。
 */
class WordDetailFeedAdContent(
    val adSlotId: String,
    val adSource: String,
    val showBorder: Boolean,
    val onAdLoaded: (Boolean) -> Unit,
    val context: Context,
    val heightDp: MutableState<Float>,
    val maxWidthDp: MutableState<Float?>,
    val isLoading: MutableState<Boolean>,
    val isBordered: MutableState<Boolean>,
    val adViewHolder: MutableState<FrameLayout?>,
) {

    @Composable
    fun invoke(constraints: BoxWithConstraintsScope) {
        // maxWidth is a Dp, and .value gives plain dp: 250 becomes 280, while 360 stays 360.
        val widthDp = constraints.maxWidth.value.coerceAtLeast(280f)
        // Once maxWidthDp is non-null, later widths are ignored. If the first width is 360 and a
        // later one is 600, the request still uses 360. Width is not an effect key, so a width
        // change alone never relaunches the render.
        val resolvedWidthDp = maxWidthDp.value ?: widthDp.also { maxWidthDp.value = it }
        // isLoading is the state passed below as adFailed. While it is true, neither the box nor
        // the AndroidView is composed.
        if (!isLoading.value) {
            val shape = RoundedCornerShape(16.dp)
            Box(
                modifier = if (isBordered.value) {
                    // The height has a floor of 120dp, so a reported 90 is drawn at 120.
                    Modifier
                        .height(heightDp.value.coerceAtLeast(120f).dp)
                        .background(Color.White.copy(alpha = 0.16f), shape)
                        .border(0.5.dp, Color.Black.copy(alpha = 0.06f), shape)
                } else {
                    // A 1dp invisible box still composes the AndroidView, so the factory runs and
                    // the holder can receive a view before anything is shown.
                    Modifier.height(1.dp).alpha(0f)
                },
                contentAlignment = Alignment.TopStart,
            ) {
                // remember keeps one factory instance across recompositions. The unchecked cast
                // only widens the state's type parameter.
                @Suppress("UNCHECKED_CAST")
                val factory = remember { WordDetailFeedAdLambda(8, adViewHolder as MutableState<Any?>) }
                // The factory's result is cast to FrameLayout; any other type throws
                // ClassCastException here.
                AndroidView(
                    modifier = Modifier.fillMaxSize(),
                    factory = { factory(it) as FrameLayout },
                )
            }
        }

        // The literals true and false never change. The effect restarts, cancelling the previous
        // run, only when the held view, slot id, source or showBorder changes.
        LaunchedEffect(
            adViewHolder.value,
            adSlotId,
            adSource,
            showBorder,
            true,
            false,
        ) {
            // resolvedWidthDp is captured at launch, so the cached width is the one requested.
            renderWordDetailFeedAd(
                context = context,
                adUnitId = adSlotId,
                requestWidthDp = resolvedWidthDp,
                refreshKey = adSource,
                adaptiveHeight = true,
                allowFallbackToDefault = true,
                cacheRendered = showBorder,
                onRenderedChanged = onAdLoaded,
                container = adViewHolder,
                adFailed = isLoading,
                adRendered = isBordered,
                adHeightDp = heightDp,
            )
        }
    }
}
