package app.config2;

import app.task.Supplier;

import com.zeus.gmc.sdk.mobileads.columbus.ad.splashad.SplashAdRenderer;

/**
 * A task over an ad view chosen by kind; kind 2 prepares a splash ad's layout: its call-to-action
 * area and button take the ad's clicks.
 */
public final class SdkConfigHolder implements Supplier {
    /** The SDK's web configuration flag, read as an HTML ad's web view is set up. */
    public static int configFlag;

    public final Object target;
    public final int kind;

    public SdkConfigHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object provide() {
        // Any other kind does nothing. For kind 2 the cast assumes target is a SplashAdRenderer.
        if (kind == 2) {
            SplashAdRenderer renderer = (SplashAdRenderer) target;
            renderer.bindClickListeners(renderer.ctaLayout, false);
            renderer.bindClickListeners(renderer.ctaButton, false);
        }
        // The task yields no value for any kind.
        return null;
    }
}
