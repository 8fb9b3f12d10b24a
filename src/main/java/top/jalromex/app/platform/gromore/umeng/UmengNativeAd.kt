/*
 * Wraps one loaded Umeng native ad as a mediation custom ad. init copies the ad's text and price,
 * render builds and binds a card view and reports the result, and getExpressView hands that view
 * over until onDestroy releases the ad and clears it.
 */
package top.jalromex.app.platform.gromore.umeng

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.umeng.union.UMNativeAD
import com.umeng.union.api.UMUnionApi

/** 把 Umeng 信息流广告渲染成模板视图交给 GroMore，曝光和点击通过回调上报。 */
internal class UmengNativeAd(
    private val context: Context,
    private val ad: UMNativeAD,
) : MediationCustomNativeAd() {
    private var expressView: View? = null

    init {
        isExpressAd = true
        title = ad.title
        description = ad.content
        iconUrl = ad.iconUrl
        actionText = ad.actionText
        // Only a positive ecpm becomes the bidding price; zero or below leaves it unset.
        ad.ecpm.takeIf { it > 0 }?.let { biddingPrice = it.toDouble() }
    }

    override fun render() {
        val image = ImageView(context).apply { adjustViewBounds = true }
        // Only the first image URL is loaded, and with no URLs the image view stays empty.
        ad.imageUrls.firstOrNull()?.let { loadImage(it, image) }
        val view = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val pad = context.dp(8)
            setPadding(pad, pad, pad, pad)
            addView(TextView(context).apply { text = ad.title })
            addView(image)
            addView(TextView(context).apply { text = ad.content })
        }
        // Errors are reported against the card view built above, with an empty message in place of
        // null.
        ad.setAdEventListener(object : UMUnionApi.AdEventListener {
            override fun onExposed() = callAdShow()
            override fun onClicked(view: View?) = callAdClick()
            override fun onError(errorCode: Int, message: String?) = callRenderFail(view, errorCode, message.orEmpty())
        })
        // The card itself is the only view in the list passed to bindView.
        ad.bindView(view, listOf<View>(view))
        expressView = view
        callRenderSuccess(-1f, -2f)
    }

    override fun getExpressView(): View? = expressView

    override fun onDestroy() {
        ad.destroy()
        // Clearing the reference makes getExpressView return null from here on.
        expressView = null
        super.onDestroy()
    }
}
