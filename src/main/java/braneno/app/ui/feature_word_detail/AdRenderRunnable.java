/*
 * Finishes a successful ad pre-render from the container's UI message queue. It works out the ad
 * height, logs it, detaches the off-screen container from its parent and resumes the waiting
 * coroutine with that height. ExpressAdListener.onRenderSuccess posts it after measuring and
 * laying out the container, so the heights it reads come from that pass.
 */
package braneno.app.ui.feature_word_detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import kotlinx.coroutines.CancellableContinuation;

public final class AdRenderRunnable implements Runnable {
    public final TTNativeExpressAd $expressAd;
    public final View $adView;
    public final FrameLayout $container;
    public final float $minHeightDp;
    public final float $maxHeightDp;
    public final CancellableContinuation $continuation;
    public final String $unitId;
    public final long $startTimeMs;
    public final ViewGroup $parentView;

    public AdRenderRunnable(TTNativeExpressAd tTNativeExpressAd, View view, FrameLayout frameLayout, float f, float f2, ExpressAdListener expressAdListener, CancellableContinuation continuation, String str, long j, ViewGroup viewGroup) {
        this.$expressAd = tTNativeExpressAd;
        this.$adView = view;
        this.$container = frameLayout;
        this.$minHeightDp = f;
        this.$maxHeightDp = f2;
        this.$continuation = continuation;
        this.$unitId = str;
        this.$startTimeMs = j;
        this.$parentView = viewGroup;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The ad's own view is preferred, and the view given at construction is used only when
        // that is null.
        View expressAdView = this.$expressAd.getExpressAdView();
        if (expressAdView == null) {
            expressAdView = this.$adView;
        }
        // The loader's height is used only when it is positive. Zero or less falls back to the
        // container's measured height, so a loader result of 0 with a measured height of 480
        // passes 480 on to clamping.
        int measureContainerHeight = WordDetailGroMoreFeedAdLoader.INSTANCE.measureContainerHeight(this.$container, expressAdView);
        Integer numValueOf = measureContainerHeight;
        if (measureContainerHeight <= 0) {
            numValueOf = null;
        }
        int iIntValue = numValueOf != null ? numValueOf.intValue() : this.$container.getMeasuredHeight();
        // The min bound here is the height that onRenderSuccess reported, and the max bound is the
        // listener's maximum. The clamped value is both logged and returned.
        float fClampHeightDp = WordDetailGroMoreFeedAdLoader.clampHeightDp(this.$minHeightDp, this.$maxHeightDp, iIntValue);
        co.touchlab.kermit.Logger.Companion.d((String) new FeedAdPreRenderLog(this.$startTimeMs, this.$unitId, fClampHeightDp).invoke(), null, "GroMoreAds");
        ViewGroup viewGroup = this.$parentView;
        // Removal errors are swallowed so that the continuation below is still resumed.
        try {
            if (viewGroup != null) {
                viewGroup.removeView(this.$container);
            }
        } catch (Throwable th) {
        }
        CancellableContinuation continuation = this.$continuation;
        // An inactive continuation, for example one already cancelled or resumed by a render
        // failure, is left untouched.
        if (continuation.isActive()) {
            continuation.resumeWith(fClampHeightDp);
        }
    }
}
