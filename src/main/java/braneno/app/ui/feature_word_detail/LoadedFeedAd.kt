package braneno.app.ui.feature_word_detail

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/** 已加载的信息流广告，可带已渲染的高度。 */
data class LoadedFeedAd(
    val unitId: String,
    val ad: TTNativeExpressAd,
    val renderedHeightDp: Float?
)
