package braneno.app.ui.feature_word_detail

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/** 已渲染的广告，包含渲染高度。 */
data class RenderedFeedAd(
    val unitId: String,
    val ad: TTNativeExpressAd,
    val heightDp: Float,
    val createdAtMillis: Long
)
