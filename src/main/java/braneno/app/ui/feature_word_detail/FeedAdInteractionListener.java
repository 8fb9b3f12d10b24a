/*
 * Handles the feed ad's express-ad callbacks. A show is logged. A render failure is logged and
 * forwarded to onRenderFail. On a render success, the ad is destroyed if the enabled check fails.
 * Otherwise the ad view is placed into the container, the unit id (and, if trackView is set, the
 * ad) is recorded against the container in WordDetailGroMoreFeedAdLoader's maps, and a
 * FeedAdContainerPoster is posted to finish sizing with the rendered height.
 */
package braneno.app.ui.feature_word_detail;

import android.view.View;
import android.widget.FrameLayout;

import co.touchlab.kermit.Severity;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedAdInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final String unitId;
    public final FrameLayout container;
    public final ActiveFlagCheck isEnabled;
    public final FailureCallback onRenderFail;
    public final TTNativeExpressAd expressAd;
    public final boolean trackView;
    public final boolean keepAlive;
    public final Function1 onHeightReady;
    public final FeedAdHeightCallback onReady;

    public FeedAdInteractionListener(String unitId, FrameLayout container, ActiveFlagCheck isEnabled, FailureCallback onRenderFail,
                                     TTNativeExpressAd expressAd, boolean trackView, boolean keepAlive,
                                     Function1 onHeightReady, FeedAdHeightCallback onReady) {
        this.unitId = unitId;
        this.container = container;
        this.isEnabled = isEnabled;
        this.onRenderFail = onRenderFail;
        this.expressAd = expressAd;
        this.trackView = trackView;
        this.keepAlive = keepAlive;
        this.onHeightReady = onHeightReady;
        this.onReady = onReady;
    }

    @Override
    public final void onAdClicked(View view, int ecpm) {
    }

    @Override
    public final void onAdShow(View view, final int ecpm) {
        co.touchlab.kermit.Logger.Companion.i("Word detail feed ad shown unitId=" + this.unitId + " ecpm=" + ecpm + " container=" + this.container, null, "GroMoreAds");
    }

    @Override
    public final void onRenderFail(View view, final String message, final int ecpm) {
        // While disabled, a render failure is neither logged nor forwarded.
        if (!(Boolean) this.isEnabled.invoke()) {
            return;
        }

        co.touchlab.kermit.Logger.Companion.w(androidx.core.content.b_2.f(ecpm, "Word detail feed render failed: ", " ", message == null ? "" : message), null, "GroMoreAds");

        // The eCPM comes first, then the message, which may be null here; only the log text swaps
        // null for an empty string.
        this.onRenderFail.invoke(ecpm, message);
    }

    @Override
    public final void onRenderSuccess(View view, float width, float height) {
        boolean enabled = (Boolean) this.isEnabled.invoke();
        if (!enabled) {
            try {
                WordDetailGroMoreFeedAdLoader loader = WordDetailGroMoreFeedAdLoader.INSTANCE;
                // Anything thrown while destroying the ad is swallowed, and no view is attached.
                WordDetailGroMoreFeedAdLoader.destroyAd(this.expressAd);
            } catch (Throwable e) {
            }

        } else {

            FrameLayout container1 = this.container;
            // The container is emptied first, so the new ad view is its only child once attached.
            container1.removeAllViews();
            View current = view;
            // When the callback passes no view, the ad's own express view stands in for it.
            if (view == null) {
                current = this.expressAd.getExpressAdView();
            }

            // The ad's express view is preferred for attaching; the callback's view is used only
            // if that is null.
            View viewToAttach = this.expressAd.getExpressAdView();
            if (viewToAttach == null) {
                viewToAttach = current;
            }

            // Remember which ad unit fills this container
            WordDetailGroMoreFeedAdLoader.containerUnitIds.put(container1, this.unitId);
            if (this.trackView) {
                // The ad object is remembered per container only when trackView is set.
                WordDetailGroMoreFeedAdLoader.containerAds.put(container1, this.expressAd);
            }

            WordDetailGroMoreFeedAdLoader obj = WordDetailGroMoreFeedAdLoader.INSTANCE;
            WordDetailGroMoreFeedAdLoader.attachAdView(container1, viewToAttach);

            // The rest of the work runs later from the container's message queue, after this
            // callback returns, and carries the rendered height and the keepAlive flag.
            container1.post(new FeedAdContainerPoster(
                    this.isEnabled, container1, viewToAttach, current,
                    this.onRenderFail, this.unitId, height, this.keepAlive, this.onHeightReady, this.onReady));
        }
    }
}
