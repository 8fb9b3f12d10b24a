package adapter;

import com.zeus.gmc.sdk.mobileads.columbus.internal.interstitial.HtmlInterstitialFragment;

/** The HTML interstitial's link-click side: a click in the ad goes to the fragment as a clicked link. */
public final class InterstitialAdAdapter {
    public final HtmlInterstitialFragment fragment;

    public InterstitialAdAdapter(HtmlInterstitialFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The url goes to the fragment unchanged, as a click on a link in its page.
     */
    public void onClicked(String url) {
        fragment.onLinkClicked(url);
    }
}
