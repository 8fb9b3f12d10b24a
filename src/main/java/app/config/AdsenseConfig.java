package app.config;

import com.google.gson.Gson;

import java.util.List;

/** The ad positions the server's ad config lists, by ad type. */
public final class AdsenseConfig {
    public final Gson parser = new Gson();
    /**
     * Raw lists, so no element type is checked at compile time.
     */
    public List nativeAds;
    public List bannerAds;
    public List interstitialAds;
}
