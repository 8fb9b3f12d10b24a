/*
 * Relays playback and interaction callbacks of a shown full-screen video ad to the handler of the
 * FullScreenVideoBridge, reached through the owning load listener as owner.owner. Each callback
 * checks that handler for null, builds a new SparseArray, passes it with its own number to b_2.B,
 * and applies the handler. No callback adds further payload. FullScreenVideoLoadListener attaches
 * one of these to the ad after a successful load.
 */
package ad.nativead2;

import android.util.SparseArray;

import com.kwad.sdk.api.KsFullScreenVideoAd;

public final class FullScreenVideoInteractionListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    /**
     * Because the handler is looked up through this reference on every event, events use the
     * bridge's current handler rather than the one present at load time.
     */
    public final FullScreenVideoLoadListener owner;

    public FullScreenVideoInteractionListener(FullScreenVideoLoadListener fullScreenVideoLoadListener) {
        this.owner = fullScreenVideoLoadListener;
    }

    @Override
    public void onPageDismiss() {
        if (this.owner.owner.handler != null) {
            SparseArray<Object> array = new SparseArray<>();
            androidx.core.content.b_2.B(1014, array, -99999987, -99999985, Void.class);
            this.owner.owner.handler.apply(array);
        }
    }

    @Override
    public void onVideoPlayError(int i, int i2) {
        // The SDK's two error numbers are dropped, so only the event number reaches the handler.
        if (this.owner.owner.handler != null) {
            SparseArray<Object> array = new SparseArray<>();
            androidx.core.content.b_2.B(1021, array, -99999987, -99999985, Void.class);
            this.owner.owner.handler.apply(array);
        }
    }

    @Override
    public void onVideoPlayEnd() {
        if (this.owner.owner.handler != null) {
            SparseArray<Object> array = new SparseArray<>();
            androidx.core.content.b_2.B(1026, array, -99999987, -99999985, Void.class);
            this.owner.owner.handler.apply(array);
        }
    }

    @Override
    public void onVideoPlayStart() {
        if (this.owner.owner.handler != null) {
            SparseArray<Object> array = new SparseArray<>();
            androidx.core.content.b_2.B(1008, array, -99999987, -99999985, Void.class);
            this.owner.owner.handler.apply(array);
        }
    }

    @Override
    public void onSkippedVideo() {
        if (this.owner.owner.handler != null) {
            SparseArray<Object> array = new SparseArray<>();
            androidx.core.content.b_2.B(1037, array, -99999987, -99999985, Void.class);
            this.owner.owner.handler.apply(array);
        }
    }

    @Override
    public void onAdClicked() {
        if (this.owner.owner.handler != null) {
            SparseArray<Object> array = new SparseArray<>();
            androidx.core.content.b_2.B(1009, array, -99999987, -99999985, Void.class);
            this.owner.owner.handler.apply(array);
        }
    }
}
