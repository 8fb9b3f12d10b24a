// Stand-in for the Sigmob SDK's interstitial ad (not served by any registry): see PlainWindAd.
package com.sigmob.windad.newInterstitial;

import com.sigmob.windad.PlainWindAd;
import com.sigmob.windad.WindAdListener;

public class WindNewInterstitialAd extends PlainWindAd {
    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        super(request);
    }

    public void setWindNewInterstitialAdListener(WindAdListener listener) {
        this.listener = listener;
    }
}
