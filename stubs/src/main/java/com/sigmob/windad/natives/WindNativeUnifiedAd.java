// Stand-in for the Sigmob SDK's native ad loader (not served by any registry): a load answers on the
// main thread with the request's count of plain ads (an empty placement id fails). A plain ad's
// material reads "AD"; its container reports the exposure once attached, its click views the
// clicks, a long press on the container is "not interested", and its media view is a plain "AD" view
// whose video starts when attached.
package com.sigmob.windad.natives;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sigmob.sdk.base.models.WindAdMetaData;
import com.sigmob.windad.WindAdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WindNativeUnifiedAd {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private final WindNativeAdRequest request;
    private WindNativeAdLoadListener listener;
    private boolean destroyed;

    public WindNativeUnifiedAd(WindNativeAdRequest request) {
        this.request = request;
    }

    public void setNativeAdLoadListener(WindNativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String placementId = request.getPlacementId();
        main.post(() -> {
            if (listener == null || destroyed) return;
            if (TextUtils.isEmpty(placementId)) {
                listener.onAdError(new WindAdError(600100, "placementId is empty"), placementId);
                return;
            }
            List<WindNativeAdData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, request.getAdCount()); i++) ads.add(new PlainNativeAd());
            listener.onAdLoad(ads, placementId);
        });
    }

    /** A bidding load: the token is the price the bid won with; the ads load as any others. */
    public void loadAd(String bidToken) {
        loadAd();
    }

    public void destroy() {
        destroyed = true;
    }

    public interface WindNativeAdLoadListener {
        void onAdError(WindAdError error, String placementId);

        void onAdLoad(List<WindNativeAdData> ads, String placementId);
    }

    private static final class PlainNativeAd implements WindNativeAdData {
        private final WindAdMetaData metaData = new WindAdMetaData();
        private NativeADEventListener eventListener;
        private DislikeInteractionCallback dislike;
        private boolean exposed;

        @Override public AdAppInfo getAdAppInfo() { return null; }
        @Override public String getTitle() { return "AD"; }
        @Override public String getDesc() { return "AD"; }
        @Override public String getIconUrl() { return ""; }
        @Override public String getCTAText() { return "查看详情"; }
        @Override public List<String> getImageUrlList() { return Collections.emptyList(); }
        @Override public int getAdPatternType() { return 2; }
        @Override public Bitmap getAdLogo() { return null; }
        @Override public WindAdMetaData getWindAdMetaData() { return metaData; }

        @Override
        public void bindViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View dislikeView, NativeADEventListener listener) {
            eventListener = listener;
            List<View> views = new ArrayList<>();
            if (clickViews != null) views.addAll(clickViews);
            if (creativeViews != null) views.addAll(creativeViews);
            for (View v : views) v.setOnClickListener(x -> { if (eventListener != null) eventListener.onAdClicked(); });
            container.setOnLongClickListener(v -> {
                if (dislike == null) return false;
                dislike.onShow();
                dislike.onSelected(0, "不感兴趣", true);
                return true;
            });
            Runnable exposure = () -> {
                if (exposed || eventListener == null) return;
                exposed = true;
                eventListener.onAdExposed();
            };
            if (container.isAttachedToWindow()) exposure.run();
            else container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) { exposure.run(); }
                @Override public void onViewDetachedFromWindow(View v) { }
            });
        }

        @Override
        public void bindMediaView(ViewGroup mediaLayout, NativeADMediaListener listener) {
            TextView view = new TextView(mediaLayout.getContext());
            view.setText("AD");
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.LTGRAY);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) {
                    if (listener == null) return;
                    listener.onVideoLoad();
                    listener.onVideoStart();
                }
                @Override public void onViewDetachedFromWindow(View v) { }
            });
            mediaLayout.removeAllViews();
            mediaLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        @Override
        public void bindImageViews(List<ImageView> imageViews, int defaultImageRes) {
            for (ImageView v : imageViews) v.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
            dislike = callback;
        }

        @Override
        public void destroy() {
            eventListener = null;
            dislike = null;
        }
    }
}
