/*
 * Receives the render callbacks for one express ad and turns them into the result of a suspended
 * pre-render. On failure it detaches the container and resumes the coroutine with an
 * IllegalStateException. On success it attaches the ad view, measures and lays out the container,
 * and posts an AdRenderRunnable to finish on a later UI turn. Clicks and impressions are ignored.
 * The parent view, container, continuation, unit id and start time are passed on to that runnable
 * unchanged.
 */
package braneno.app.ui.feature_word_detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final kotlinx.coroutines.CancellableContinuation $continuation;
    public final ViewGroup $parentView;
    public final FrameLayout $container;
    public final TTNativeExpressAd $expressAd;
    public final int $widthDp;
    public final float $maxHeightDp;
    public final String $unitId;
    public final long $startTimeMs;

    public ExpressAdListener(kotlinx.coroutines.CancellableContinuation continuation, ViewGroup viewGroup, FrameLayout frameLayout, TTNativeExpressAd tTNativeExpressAd, int i, float f, String str, long j) {
        this.$continuation = continuation;
        this.$parentView = viewGroup;
        this.$container = frameLayout;
        this.$expressAd = tTNativeExpressAd;
        this.$widthDp = i;
        this.$maxHeightDp = f;
        this.$unitId = str;
        this.$startTimeMs = j;
    }

    @Override
    public final void onAdClicked(View view, int i) {
    }

    @Override
    public final void onAdShow(View view, int i) {
    }

    @Override
    public final void onRenderFail(View view, String message, int code) {
        FrameLayout frameLayout = this.$container;
        ViewGroup viewGroup = this.$parentView;
        try {
            Unit removed;
            // With a null parent there is nothing to detach, so removal is skipped.
            if (viewGroup != null) {
                viewGroup.removeView(frameLayout);
                removed = Unit.INSTANCE;
            } else {
                removed = null;
            }
        } catch (Throwable th) {
            // A failed removal does not keep the failure from being reported.
        }
        kotlinx.coroutines.CancellableContinuation continuation = this.$continuation;
        // Only an active continuation is resumed. The message is the code, a space and then the
        // text or nothing, trimmed, so code 3 with a null message gives "GroMore feed pre-render
        // failed: 3".
        if (continuation.isActive()) {
            continuation.resumeWith(ResultKt.createFailure(new IllegalStateException(StringsKt.trim(
                    "GroMore feed pre-render failed: " + code + " " + (message == null ? "" : message)).toString())));
        }
    }

    @Override
    public final void onRenderSuccess(View adView, float width, float height) {
        // The ad's own view is preferred, and the view passed to this callback is used only when
        // that is null.
        View expressAdView = this.$expressAd.getExpressAdView();
        if (expressAdView == null) {
            expressAdView = adView;
        }
        WordDetailGroMoreFeedAdLoader.INSTANCE.attachAdView(this.$container, expressAdView);
        FrameLayout frameLayout = this.$container;
        int i = this.$widthDp;
        // Measures with an exact width of $widthDp and an unspecified height, so the height
        // follows the ad content.
        frameLayout.measure(View.MeasureSpec.makeMeasureSpec(i, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
        int measuredHeight = this.$container.getMeasuredHeight();
        // The layout height is at least 1, so a measured height of 0 still yields a one-pixel-high
        // layout.
        this.$container.layout(0, 0, i, Math.max(1, measuredHeight));
        // The final height is read on a later UI turn, after this layout. The height reported by
        // the SDK becomes the runnable's lower clamp bound.
        this.$container.post(new AdRenderRunnable(this.$expressAd, adView, this.$container, height, this.$maxHeightDp, this, this.$continuation, this.$unitId, this.$startTimeMs, this.$parentView));
    }
}
