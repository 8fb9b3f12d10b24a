// Stand-in for GDT's SplashAD: fetches a plain "AD" view at once, shows it in a container for a
// short countdown and reports its events.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

/**
 * Stubs the splash ad. fetchAdOnly() reports a load valid for VALID_MILLIS, counted on the
 * elapsed-realtime clock. showAd() ends that validity at once and fills the container with an "AD"
 * view. After SHOW_MILLIS it removes the view and reports the dismissal.
 */
public class SplashAD {
    static final long SHOW_MILLIS = 3000, VALID_MILLIS = 30 * 60 * 1000;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private long expireAt;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        main.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(4001, "empty posId"));
                return;
            }
            expireAt = SystemClock.elapsedRealtime() + VALID_MILLIS;
            listener.onADLoaded(System.currentTimeMillis() + VALID_MILLIS);
        });
    }

    public boolean isValid() {
        return expireAt != 0 && SystemClock.elapsedRealtime() < expireAt;
    }

    public int getECPM() {
        return 0;
    }

    public void showAd(ViewGroup container) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> listener.onADClicked());
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        expireAt = 0;
        listener.onADPresent();
        listener.onADExposure();
        listener.onADTick(SHOW_MILLIS);
        main.postDelayed(() -> {
            container.removeView(view);
            listener.onADDismissed();
        }, SHOW_MILLIS);
    }
}
