/*
 * Adapts an Evvitra draw ad to the mediation SDK's custom draw ad, always in express mode. Evvitra
 * exposure, click, render and video callbacks are forwarded as the matching mediation call events.
 * The constructor fixes the size that is reported and, under client bidding, sets the bid price.
 * render() only notifies the shared win-price listener, and getExpressView() returns null until
 * onAdRenderSuccess stores the view. Load and show callbacks, progress updates and play-error
 * messages are accepted but ignored.
 */
package cn.evvitra.ad.gromore.adapter;

import android.view.View;

import cn.evvitra.ad.gromore.adapter.EvvitraCustomFeedLoader.EvvitraADWinPriceListener;

import cn.evvitra.ad.inland.base.natives.EvvitraNativesAdVideoListener;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.draw.EvvitraDrawListener;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.draw.MediationCustomDrawAd;

import java.util.Map;

/**
 * Bridges Evvitra draw callbacks into the GroMore custom draw ad, serving the Evvitra-rendered view as
 * an express ad.
 */
public class EvvitraDrawExpressAd extends MediationCustomDrawAd implements EvvitraDrawListener, EvvitraNativesAdVideoListener {

    /**
     * Loader-side listener that render() notifies of the win; when it is null, render() only logs.
     */
    private EvvitraADWinPriceListener mvlionDrawListener ;
    /**
     * Width and height given at construction are passed unchanged to callRenderSuccess; nothing
     * here resizes the view itself.
     */
    private int mWidth;
    private int mHeight;

    private View mExpressDrawView ;

    /**
     * price is ignored unless isClientBidding is true.
     */
    public EvvitraDrawExpressAd(EvvitraADWinPriceListener mvlionDrawListener, double price, boolean isClientBidding, int width, int height) {
        this.mWidth = width ;
        this.mHeight = height ;

        this.mvlionDrawListener = mvlionDrawListener;
        LogEvvitraDemo.e("EvvitraCustomDrawLoader  isClientBidding --==- "+isClientBidding+"  type="+getBiddingType());
        if (isClientBidding) {
            LogEvvitraDemo.e( "MediationCustomDrawAd  isClientBidding -------ecpm-- "+price);
            setBiddingPrice(price);
        }

        setExpressAd(true);
    }

    @Override
    public View getExpressView() {

        LogEvvitraDemo.e( "MediationCustomDrawAd   -------getExpressView-- ");
        // Stays null until onAdRenderSuccess runs, so a caller asking earlier gets no view.
        return mExpressDrawView;
    }



    @Override
    public void render() {

        LogEvvitraDemo.e( "MediationCustomDrawAd   -------render-- ");

        // Copied to a local so the null check and the call use the same reference.
        EvvitraADWinPriceListener winPriceListener = mvlionDrawListener;
        if (winPriceListener != null) {
            winPriceListener.notifyWinPrice();
        }
    }
    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int winnerType, Map<String, Object> dictionary) {
        super.receiveBidResult(isWin, winnerPrice, winnerType, dictionary);
        LogEvvitraDemo.e("MediationCustomDrawAd   ------b-- "+isWin+"  v==="+winnerPrice);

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

    }

    @Override
    public void onAdLoadSuccess(double v) {

    }

    @Override
    public void onAdShowFailure(EvvitraAdError evvitraAdError) {

    }

    @Override
    public void onAdRenderSuccess(View view) {
        // The view is stored before callRenderSuccess, so getExpressView() already returns it when
        // success is reported.
        this.mExpressDrawView = view ;
        LogEvvitraDemo.e( "onAdRenderSuccess   ---------- ");
        callRenderSuccess(mWidth,mHeight );
    }

    @Override
    public void onAdRenderFailure(EvvitraAdError evvitraAdError) {
        // non-numeric error codes fall back to 0
        int errorCode = 0;
        try {
            errorCode = Integer.parseInt(evvitraAdError.getCode());
        } catch (Throwable ignored) {
        }
        callRenderFail(null,errorCode , evvitraAdError.getDesc());
    }

    @Override
    public void onVideoLoad() {

    }

    @Override
    public void onVideoAdStartPlay() {
        callVideoStart();
    }

    @Override
    public void onVideoAdComplete() {
        callVideoCompleted();
    }

    @Override
    public void onVideoAdPaused() {
        callVideoPause();
    }

    @Override
    public void onVideoAdContinuePlay() {
        callVideoResume();
    }

    @Override
    public void onProgressUpdate(int current, int duration) {

    }

    @Override
    public void onAdVideoPlayError(String errorMsg) {


    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        // The extra code becomes the message text, e.g. extraCode 3 gives "3".
        callVideoError(errorCode,""+extraCode );
    }
}
