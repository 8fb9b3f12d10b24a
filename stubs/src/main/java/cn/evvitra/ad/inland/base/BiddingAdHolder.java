// Stand-in for the ad SDK's holder of a bidding ad: its parsed ad, slot config and web view; a loaded ad's
// material goes on the slot config.
package cn.evvitra.ad.inland.base;

import android.webkit.WebView;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

public class BiddingAdHolder {
    public EvvitraCustomParseAdData parseAdData;
    public EvvitraAdapterADConfig adapterConfig;
    public WebView adWebView;
    public boolean dataLoaded;

    public void onAdDataLoaded() {
        dataLoaded = true;
    }
}
