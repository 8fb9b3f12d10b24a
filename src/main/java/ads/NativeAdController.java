package ads;

import android.content.Context;
import android.util.SparseArray;

import ads.config.AdConfig;

import com.baidu.mobads.sdk.api.FeedPortraitVideoView;
import com.baidu.mobads.sdk.api.XAdNativeResponse;

import java.lang.ref.WeakReference;
import java.util.function.Function;

/**
 * One Baidu feed ad of the mediation bridge: the response and video view it wraps, and its
 * exposure, click, video and dislike events sent to the host's event callback.
 */
public final class NativeAdController {
    public final FeedVideoLoader loader;
    public final Function eventCallback;
    public boolean destroyed;
    public WeakReference<Context> contextRef;
    public XAdNativeResponse nativeResponse;
    public AdConfig adConfig;
    public FeedPortraitVideoView videoView;
    public SparseArray<Object> extraInfo;
    public String dislikeReason;
    public String videoError;

    public NativeAdController(FeedVideoLoader loader, Function eventCallback) {
        this.loader = loader;
        this.eventCallback = eventCallback;
    }

    public void setExtraInfo(SparseArray<Object> extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * With no event callback every event is dropped. Each event goes out in a fresh array that
     * holds only its code and Void as the result class.
     */
    private void send(int event) {
        if (eventCallback != null) {
            SparseArray array = new SparseArray<>();
            // Key -99999987 holds the event code and key -99999985 holds the result class.
            androidx.core.content.b_2.B(event, array, -99999987, -99999985, Void.class);
            eventCallback.apply(array);
        }
    }

    public void onAdExposed() {
        send(1008);
    }

    public void onAdClicked() {
        send(1009);
    }

    public void onVideoCompleted() {
        send(8118);
    }

    public void onVideoRenderingStart() {
        send(8145);
    }

    public void onVideoPaused() {
        send(8146);
    }

    public void onVideoResumed() {
        send(8150);
    }

    /** Kept on the ad: the host reads no video error event from Baidu's feed. */
    public void onVideoError(int code, String message) {
        // Only the latest error is kept. For example, code 3 with "timeout" becomes "3 timeout".
        videoError = code + " " + message;
    }

    /** The user no longer wants this ad: it is done with. */
    public void handleDislike(String reason) {
        // Marks the ad destroyed without sending anything; dispatchDislike is what sends 1014.
        dislikeReason = reason;
        destroyed = true;
    }

    public void dispatchDislike(String reason) {
        // The reason is not sent; only event 1014 goes out.
        send(1014);
    }
}
