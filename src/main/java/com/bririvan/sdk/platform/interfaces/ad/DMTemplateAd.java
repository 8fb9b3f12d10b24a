package com.bririvan.sdk.platform.interfaces.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;

import java.util.List;

// A loaded ad as the host holds it: its listeners, how it shows, and the bid outcome it is told.
public interface DMTemplateAd {
    long getBidPrice();

    boolean isReady();

    View getView();

    void setTemplateAdListener(AdListener listener);

    void setTemplateAdListener(AdInteractionListener listener);

    void setDislikeAdListener(DislikeAdListener listener);

    void setRewardAdListener(RewardAdListener listener);

    void setSplashAdListener(SplashAdListener listener);

    void startRender();

    void showSplashAd(ViewGroup container);

    void showInteractionAd(Activity activity);

    void showRewardVideoAd(Activity activity);

    void destroy();

    void biddingSuccess(long price);

    void biddingFailed(long price, DMAdBiddingCode code);

    void biddingFailedPrivate(List<UnionTracker.UnionDspTracker> trackers, ChannelAdTracker tracker, long price, DMAdBiddingCode code);

    interface AdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onRenderSuccess();

        void onRenderFail(int code, String msg);
    }

    interface AdInteractionListener extends AdListener {
    }

    interface SplashAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(int closeType);
    }

    interface DislikeAdListener {
        void onShow();

        void onItemClick(int position, String reason);

        void onClose();
    }

    interface RewardAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkipVideo();

        void onRewardArrived(boolean verified, Bundle extra);
    }
}
