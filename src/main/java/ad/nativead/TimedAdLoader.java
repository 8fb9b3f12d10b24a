package ad.nativead;

import android.content.Context;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.WindAdRequest;

import ads.config.AdConfig;

/**
 * Loads one Sigmob splash ad (no source in the tree; written from AdFactory and the
 * ShowableAdAdapter it makes, as InterstitialLoader loads interstitials): the adapter is told of the
 * load through its listener. timeoutMillis is the time the splash may take to load, which the
 * Sigmob stand-in never reaches.
 */
public final class TimedAdLoader extends AdProviderBase {
    public int timeoutMillis;

    @Override
    public final void loadAd(Context context, AdConfig slotValues) {
        // The adapter's helper must be an InterstitialListener, or the cast below throws.
        ShowableAdAdapter adapter = new ShowableAdAdapter(this, slotValues, getCallback());
        // The request is made from the slot's cached text and label.
        WindSplashAD ad = new WindSplashAD(new WindAdRequest(slotValues.getCachedText(), slotValues.getLabel(), null), (InterstitialListener) adapter.helper);
        // Stored before loadAd so the adapter already holds the ad when a load callback arrives.
        adapter.ad = ad;
        ad.loadAd();
    }
}
