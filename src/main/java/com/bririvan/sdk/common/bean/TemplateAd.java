/*
 * Holds the state shared by every ad handle, namely bid price, ready flag and ad view, behind
 * plain getters and setters. Each listener setter and each render, show and destroy call has an
 * empty body. A subclass fills in the state as its load goes on; reading it before then gives 0,
 * false and null.
 */
package com.bririvan.sdk.common.bean;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

// Base of the SDK's ad handles: each kind overrides what it supports; the rest does nothing.
public abstract class TemplateAd implements DMTemplateAd {
    /**
     * Stays 0 until a subclass sets it, and is returned exactly as stored, with no conversion.
     */
    private long bidPrice;
    /**
     * Remains false until a subclass marks the ad loaded; nothing here resets it.
     */
    private boolean ready;
    private View view;

    @Override
    public long getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(long bidPrice) {
        this.bidPrice = bidPrice;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    @Override
    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * The listener is dropped, so on a kind that does not override this no callback reaches it
     * through this class.
     */
    @Override
    public void setTemplateAdListener(AdListener listener) {
    }

    @Override
    public void setTemplateAdListener(AdInteractionListener listener) {
    }

    @Override
    public void setDislikeAdListener(DislikeAdListener listener) {
    }

    @Override
    public void setRewardAdListener(RewardAdListener listener) {
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
    }

    @Override
    public void startRender() {
    }

    @Override
    public void showSplashAd(ViewGroup container) {
    }

    @Override
    public void showInteractionAd(Activity activity) {
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
    }

    /**
     * Releases nothing here; the stored view stays set after destroy unless a subclass clears it.
     */
    @Override
    public void destroy() {
    }
}
