/*
 * Passes native-ad clicks and impressions from the SDK to the NativeAdBridge's onAdClick and
 * onAdShow. The download-dialog callbacks do nothing.
 */
package ad.nativead2;

import android.content.DialogInterface;
import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

public final class NativeAdInteractionListener implements KsNativeAd.AdInteractionListener {
    public final NativeAdBridge adHolder;

    public NativeAdInteractionListener(NativeAdBridge adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
        return false;
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }

    @Override
    public void onDownloadTipsDialogShow() {
    }

    @Override
    public void onAdClicked(View view, KsNativeAd nativeAd) {
        // The clicked view and ad arguments are not passed on, because the bridge works from its
        // own state.
        adHolder.onAdClick();
    }

    @Override
    public void onAdShow(KsNativeAd nativeAd) {
        adHolder.onAdShow();
    }
}
