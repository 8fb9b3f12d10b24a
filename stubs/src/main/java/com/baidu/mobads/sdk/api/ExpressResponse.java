// Stand-in for Baidu mobads' ExpressResponse: a plain express feed ad whose render makes its "AD"
// view, which reports its exposure when attached and its clicks.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

public class ExpressResponse {
    private final Context context;
    private View view;
    private boolean destroyed, exposed;
    private ExpressInteractionListener interactionListener;
    private ExpressDislikeListener dislikeListener;

    ExpressResponse(Context context) {
        this.context = context;
    }

    /**
     * A fixed level in this stub, unlike Baidu's SDK, where the level comes from the served ad's
     * bid.
     */
    public String getECPMLevel() {
        return PlainBaiduAd.ECPM_LEVEL;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        interactionListener = listener;
    }

    public void setAdDislikeListener(ExpressDislikeListener listener) {
        dislikeListener = listener;
    }

    public void render() {
        view = PlainBaiduAd.view(context, () -> { if (interactionListener != null) interactionListener.onAdClick(); });
        view.setOnLongClickListener(v -> {
            if (dislikeListener == null) return false;
            dislikeListener.onDislikeItemClick("not interested");
            return true;
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
                if (!exposed && interactionListener != null) { exposed = true; interactionListener.onAdExposed(); }
            }
            @Override public void onViewDetachedFromWindow(View v) { }
        });
        if (interactionListener != null) interactionListener.onAdRenderSuccess(view, -1, -2);
    }

    public boolean isReady(Context context) {
        return !destroyed;
    }

    public View getExpressAdView() {
        return view;
    }

    public void destroy() {
        destroyed = true;
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String message, int code);

        void onAdUnionClick();
    }

    public interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }
}
