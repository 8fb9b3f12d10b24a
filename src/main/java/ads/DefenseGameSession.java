package ads;

import com.baidu.mobads.sdk.api.NativeResponse;

/**
 * The privacy listener of a Baidu feed ad: the host has no privacy event, so a tap on the ad's
 * privacy link is left to Baidu's page.
 */
public final class DefenseGameSession implements NativeResponse.AdPrivacyListener {
    public final NativeAdController ad;

    public DefenseGameSession(NativeAdController ad) {
        this.ad = ad;
    }

    /**
     * Sends nothing to the host; Baidu's own page handles the tap.
     */
    @Override
    public void onADPrivacyClick() {
    }
}
