/*
 * Adapts an Evvitra feed ad to the mediation SDK's custom native ad in express mode. Evvitra
 * exposure, click, close, load-failure and render-success callbacks become the matching mediation
 * events, and the rendered view is kept for getExpressView(). The constructor sets the bid price
 * only under client bidding. render() runs the base render first and then notifies the win-price
 * listener. A load failure is reported as a render failure, while the render-failure and
 * show-failure callbacks do nothing.
 */
package cn.evvitra.ad.gromore.adapter;

import android.view.View;

import cn.evvitra.ad.gromore.adapter.EvvitraCustomFeedLoader.EvvitraADWinPriceListener;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.feed.EvvitraFeedListener;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;

/**
 * Bridges Evvitra feed callbacks into a GroMore custom native ad, delivered as an express view.
 */
public class EvvitraFeedExpressAd extends MediationCustomNativeAd implements EvvitraFeedListener {

    private EvvitraADWinPriceListener mvlionDrawListener ;

    /**
     * Null until onAdRenderSuccess runs, and also null after it if that callback delivers no view.
     */
    private View mExpressView ;

    public EvvitraFeedExpressAd(EvvitraADWinPriceListener mvlionDrawListener, double price, boolean isClientBidding) {
        this.mvlionDrawListener = mvlionDrawListener;
        LogEvvitraDemo.e("EvvitraCustomFeedLoader  isClientBidding --==- "+isClientBidding+"  type="+getBiddingType());
        if (isClientBidding) {
            LogEvvitraDemo.e( "EvvitraCustomFeedLoader  isClientBidding -------ecpm-- "+price);
            setBiddingPrice(price);
        }

        setExpressAd(true);
    }

    @Override
    public View getExpressView() {
        return mExpressView;
    }

    @Override
    public void onAdExposure() {
        callAdShow();
    }

    @Override
    public void onAdClick() {
        callAdClick();
    }

    @Override
    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
        // non-numeric error codes fall back to 0
        int errorCode = 0;
        try {
            errorCode = Integer.parseInt(evvitraAdError.getCode());
        } catch (Throwable ignored) {
        }
        callRenderFail(null,errorCode , evvitraAdError.getDesc());
    }

    @Override
    public void onAdLoadSuccess(double v) {

    }

    @Override
    public void onAdShowFailure(EvvitraAdError evvitraAdError) {

    }

    @Override
    public void onAdClose() {
        // A close is reported as a dislike selection, with index -1 and a fixed reason text.
        callDislikeSelected(-1, "FeedExpressAd_Closed");
    }

    @Override
    public void onAdRenderSuccess(View expressView) {
        LogEvvitraDemo.e("EvvitraCustomFeedLoader  onAdRenderSuccess ");
        this.mExpressView = expressView;
        // A null view is reported as failure code 111 rather than as success.
        if(expressView != null){
            // Width fills the parent and height is -2, Android's WRAP_CONTENT, so the host sizes
            // the height to the content.
            callRenderSuccess(ViewGroup.LayoutParams.MATCH_PARENT, -2);
        }else{
            callRenderFail(null, 111 , "render fail");
        }
    }

    @Override
    public void onAdRenderFailure(EvvitraAdError evvitraAdError) {

    }

    @Override
    public void render() {
        // The base render runs before the win notice is sent.
        super.render();
        LogEvvitraDemo.e("EvvitraCustomFeedLoader  render ");
        EvvitraADWinPriceListener winPriceListener = mvlionDrawListener;
        if (winPriceListener != null) {
            winPriceListener.notifyWinPrice();
            LogEvvitraDemo.e("EvvitraCustomFeedLoader  notifyWinPrice ");
        }
    }
}
