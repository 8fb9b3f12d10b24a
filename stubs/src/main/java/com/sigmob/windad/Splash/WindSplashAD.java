// Stand-in for the Sigmob SDK's splash ad (not served by any registry): shown as a plain "AD" view in
// the app's container; a click reports the click, and the splash closes after VIDEO_MILLIS * 2.
package com.sigmob.windad.Splash;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sigmob.windad.PlainWindAd;
import com.sigmob.windad.WindAdListener;
import com.sigmob.windad.WindAdRequest;

public class WindSplashAD extends PlainWindAd {
    public WindSplashAD(WindAdRequest request, WindAdListener listener) {
        super(request);
        this.listener = listener;
    }

    public void show(ViewGroup container) {
        if (!markShown()) return;
        String placementId = request.getPlacementId();
        TextView view = new TextView(container.getContext());
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> listener.onAdClicked(placementId));
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShow(placementId);
        main.postDelayed(() -> {
            if (view.getParent() != null) listener.onAdClosed(placementId);
        }, VIDEO_MILLIS * 2);
    }
}
