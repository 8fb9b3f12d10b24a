/*
 * Runs a countdown for a splash ad on a SplashAdRenderer, ticking every 500 ms. The constructor
 * used sets the mode, and the mode decides what onTick and onFinish do.
 */
package app.splash;

import android.os.CountDownTimer;

import com.zeus.gmc.sdk.mobileads.columbus.ad.splashad.ColumbusAppOpenActivity;
import com.zeus.gmc.sdk.mobileads.columbus.ad.splashad.SplashAdRenderer;

public final class SplashCountdownTimer extends CountDownTimer {

    // Chosen by the constructor; selects what onTick and onFinish do.
    public final int mode;
    public final SplashAdRenderer renderer;

    /**
     * Runs for a fixed 5000 ms in mode 1. AdClickListener mode 0 may call onFinish before the time
     * is up.
     */
    public SplashCountdownTimer(SplashAdRenderer splashAdRenderer) {
        super(5000, 500);
        this.mode = 1;
        this.renderer = splashAdRenderer;
    }

    /**
     * Runs in mode 0 for a caller-chosen j milliseconds. For example, j = 3000 counts down three
     * seconds in 500 ms steps.
     */
    public SplashCountdownTimer(SplashAdRenderer splashAdRenderer, long j) {
        super(j, 500);
        this.mode = 0;
        this.renderer = splashAdRenderer;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                int code = AdErrorReporter.DEFAULT_CODE;
                this.renderer.getClass();
                return;
            default:
                SplashAdRenderer splashAdRenderer = this.renderer;
                SplashAdContainer splashAdContainer = splashAdRenderer.showListener;
                // The listener is cast to ColumbusAppOpenActivity, so any other SplashAdContainer
                // implementation throws ClassCastException. A null listener skips the finish.
                if (splashAdContainer != null) {
                    ((ColumbusAppOpenActivity) splashAdContainer).finish();
                }
                splashAdRenderer.getClass();
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        switch (this.mode) {
            case 0:
                // A mode 0 timer ignores ticks and only acts when it finishes.
                return;
            default:
                this.renderer.getClass();
                return;
        }
    }
}
