/*
 * Shows an HTML interstitial ad inside a CloseableLayout, taking the HTML body and the ad's label
 * and privacy details from an AdExtrasViewModel shared with the host activity. onCreate must fetch
 * that model before onCreateView and onViewCreated read it. onViewCreated builds the web view,
 * loads the HTML and schedules the close-button countdown and ad-logo tasks. The web view reports
 * link events back through ClosedPositionListener, and these are forwarded to the layout on the UI
 * thread. A show event is logged when the view is created and a dismiss event on destroy, both
 * keyed by the broadcast id.
 */
package com.zeus.gmc.sdk.mobileads.columbus.internal.interstitial;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.config2.SdkConfigHolder;
import app.utils.CommonUtils;
import jump.JumpWebViewClient;
import callback.ClosePositionImpl;

import com.zeus.gmc.sdk.mobileads.columbus.R;
import com.zeus.gmc.sdk.mobileads.columbus.ad.mraid.CloseableLayout;
import com.zeus.gmc.sdk.mobileads.columbus.ad.mraid.DelayedShowTask;
import com.zeus.gmc.sdk.mobileads.columbus.internal.viewmodel.AdExtrasViewModel;

import web.ClosedPositionListener;
import web.DefaultWebViewClient;
import web.EventLogger;
import web.WebViewTouchListener;

import adapter.InterstitialAdAdapter;
import cache.PendingAdCache;
import bridge.HtmlBridge;

import java.util.Map;

public class HtmlInterstitialFragment extends Fragment implements ClosedPositionListener {

    /**
     * Set by createWebView and null again after onDestroy; it stays null if there was no context
     * when the view was built.
     */
    public InterstitialWebView webView;
    /**
     * Assigned in onViewCreated, so the link callbacks and onDestroy check it for null before use.
     */
    public CloseableLayout container;
    /**
     * Dereferenced without a null check in every later lifecycle method, so those methods rely on
     * onCreate having run first.
     */
    public AdExtrasViewModel viewModel;

    /**
     * The ad label's click listener; it only reads the fragment's state, so a click changes nothing.
     */
    public final View.OnClickListener closeCallback = view -> getContext();

    /**
     * Ignored until onViewCreated has set the layout, and ignored once the fragment is detached
     * from its activity.
     */
    @Override
    public final void onLinkClicked(String url) {
        if (container != null && getActivity() != null) {
            // The layout takes the clicked link, the ad's label and privacy details and the click listener.
            getActivity().runOnUiThread(() -> container.b(url, viewModel.adLabel, viewModel.privacyToken, viewModel.privacyUrl,
                    viewModel.adChoicesClickUrl, viewModel.adSource, closeCallback));
        }
    }

    @Override
    public final void onLinkLoaded(String url) {
        // The same guards as onLinkClicked apply, and the update is also posted to the UI thread.
        if (container != null && getActivity() != null) {
            // Updates the layout depending on whether a close button was present.
            getActivity().runOnUiThread(() -> container.c(url, !viewModel.hadCloseButton));
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment sees the values the activity stored in the
        // model.
        viewModel = new ViewModelProvider(requireActivity()).get(AdExtrasViewModel.class);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Nothing is logged when the fragment has no context or the ad has no broadcast id.
        if (getContext() != null && viewModel.broadcastId != null) {
            EventLogger.logEvent(getContext(), "com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad.show", null, viewModel.broadcastId);
        }

        // attachToRoot is false because the fragment framework adds the returned view to the
        // parent itself.
        return inflater.inflate(R.layout.columbus_html_interstitial_fragment, container, false);
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            // The listener is detached before destroy so later link events no longer reach this
            // fragment.
            webView.setIClosedPositionListener(null);
            webView.destroy();
            webView = null;
        }

        if (container != null) {
            container.removeAllViews();
        }

        if (getContext() != null && viewModel.broadcastId != null) {
            EventLogger.logEvent(getContext(), "com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad.dismiss", null, viewModel.broadcastId);
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        container = view.findViewById(R.id.web_view_container);
        // The close listener holds a reference back to this fragment.
        container.setOnCloseListener(new ClosePositionImpl(this, 10));

        final String htmlResponseBody = viewModel.htmlResponseBody;
        Long broadcastId = viewModel.broadcastId;
        if (broadcastId != null) {
            Map cache = PendingAdCache.pendingAds;
            CommonUtils.checkNotNull(broadcastId);
            // Drops the pending entry for this ad.
            PendingAdCache.pendingAds.remove(broadcastId);
        }
        // This may return null when there is no context, and the layout then stays empty.
        final InterstitialWebView webView = createWebView(htmlResponseBody);

        if (webView != null) {
            container.addView(
                webView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            );
        }

        // With a close button, it is shown at once; otherwise it stays hidden and the countdown
        // task runs after 1000 ms.
        if (viewModel.hadCloseButton) {
            showCloseButton(container);
        } else {
            hideCloseButton(container);
            delayShowCountdownButton(1000);
        }

        if (container != null) {
            DelayedShowTask adLogoTask = container.adLogoTask;
            // The pending logo task is removed before it is reposted, so calling this twice does
            // not queue it twice. The fields are set before the 1000 ms delay ends, so the task
            // sees them.
            container.removeCallbacks(adLogoTask);
            container.adLabel = viewModel.adLabel;
            container.privacyToken = viewModel.privacyToken;
            container.privacyUrl = viewModel.privacyUrl;
            container.adChoicesClickUrl = viewModel.adChoicesClickUrl;
            container.adSource = viewModel.adSource;
            container.adClickListener = closeCallback;
            container.postDelayed(adLogoTask, 1000L);
        }
    }

    @Nullable
    private InterstitialWebView createWebView(String htmlResponseBody) {
        if (getContext() == null) {
            return null;
        }

        // The web view is built on the application context rather than on the activity's context.
        Context context = getContext().getApplicationContext();
        final InterstitialAdAdapter adAdapter = new InterstitialAdAdapter(this);

        InterstitialWebView webView = new InterstitialWebView(context);
        webView.setOnTouchListener(new WebViewTouchListener(webView));

        JumpWebViewClient jumpWebViewClient = new JumpWebViewClient(adAdapter, webView);
        // Page scripts reach the bridge under the name HtmlBridge, and the same instance is stored
        // on the web view.
        webView.addJavascriptInterface(webView.htmlBridge = new HtmlBridge(), "HtmlBridge");
        webView.setWebViewClient(new DefaultWebViewClient(0));

        this.webView = webView;

        this.webView.setIClosedPositionListener(this);
        this.webView.setWebViewClient(jumpWebViewClient);
        int configFlag = SdkConfigHolder.configFlag;
        // Relative URLs in the HTML resolve against the given base URL.
        this.webView.loadDataWithBaseURL("http://mi/", htmlResponseBody, "text/html", "utf-8", null);

        return this.webView;
    }

    private void showCloseButton(CloseableLayout mraidLayout) {
        if (mraidLayout != null) {
            mraidLayout.setCloseVisible(true);
        }
    }

    private void hideCloseButton(CloseableLayout mraidLayout) {
        if (mraidLayout != null) {
            mraidLayout.setCloseVisible(false);
        }
    }

    /**
     * Reposts the layout's countdown task. For example, millis = 1000 makes it run one second from
     * now, and any earlier pending run is cancelled first.
     */
    private void delayShowCountdownButton(long millis) {
        if (container != null) {
            DelayedShowTask countdownTask = container.countdownTask;
            container.removeCallbacks(countdownTask);
            container.postDelayed(countdownTask, millis);
        }
    }
}
