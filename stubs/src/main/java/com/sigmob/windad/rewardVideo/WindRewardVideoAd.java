// Stand-in for the Sigmob SDK's rewarded video ad (not served by any registry): see PlainWindAd.
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.PlainWindAd;
import com.sigmob.windad.WindAdListener;
import com.sigmob.windad.WindAdRequest;

public class WindRewardVideoAd extends PlainWindAd {
    public WindRewardVideoAd(WindAdRequest request) {
        super(request);
    }

    public void setWindRewardVideoAdListener(WindAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean rewarded() {
        return true;
    }
}
