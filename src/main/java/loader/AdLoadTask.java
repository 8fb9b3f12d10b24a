package loader;

import app.task.Supplier;

import com.zeus.gmc.sdk.mobileads.columbus.ad.splashad.SplashAdRenderer;

/**
 * A shown splash ad's impression task: it starts the impression logging on the ad's media view.
 */
public final class AdLoadTask implements Supplier {
    public final SplashAdRenderer ad;

    /**
     * Renders into the ad's own mediaView and always yields null, as the task has no result.
     */
    public AdLoadTask(SplashAdRenderer ad) {
        this.ad = ad;
    }

    @Override
    public Object provide() {
        ad.startRender(ad.mediaView);
        return null;
    }
}
