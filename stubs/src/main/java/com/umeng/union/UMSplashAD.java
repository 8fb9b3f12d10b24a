// Stand-in for Umeng union's UMSplashAD: shows a plain "AD" view in a container for 3 seconds and reports its events.
package com.umeng.union;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import com.umeng.union.api.UMAdConfig;
import com.umeng.union.api.UMUnionApi;

public class UMSplashAD extends UMUnionAD {
    private UMUnionApi.SplashAdListener listener;

    UMSplashAD(UMAdConfig config) {
        super(config);
    }

    public void setAdEventListener(UMUnionApi.SplashAdListener l) { listener = l; }

    public void show(ViewGroup container) {
        TextView view = new TextView(container.getContext());
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> { if (listener != null) listener.onClicked(v); });
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        destroy();
        if (listener != null) listener.onExposed();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            container.removeView(view);
            if (listener != null) listener.onDismissed();
        }, 3000);
    }
}
