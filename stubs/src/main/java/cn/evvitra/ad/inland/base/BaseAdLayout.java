// Stand-in for the ad SDK's base of its feed and draw layouts: watches whether the layout shows on screen
// and tells its subclass (under either hook name) when that changes.
package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public abstract class BaseAdLayout extends FrameLayout {
    private final ViewTreeObserver.OnPreDrawListener visibilityCheck = () -> {
        updateVisibility(true);
        return true;
    };
    private boolean checking = true, visible;

    public BaseAdLayout(Context context) {
        super(context);
    }

    /** Whether some of the layout shows on screen. */
    public boolean isRectVisible() {
        return isShown() && getGlobalVisibleRect(new Rect());
    }

    private void updateVisibility(boolean attached) {
        boolean now = checking && attached && isRectVisible();
        if (now == visible) return;
        visible = now;
        onVisibilityChanged(now);
        onResumeChanged(now);
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void onResumeChanged(boolean isResume) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(visibilityCheck);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(visibilityCheck);
        updateVisibility(false);
        super.onDetachedFromWindow();
    }

    public void stopVisibilityCheck() {
        checking = false;
        getViewTreeObserver().removeOnPreDrawListener(visibilityCheck);
    }

    public void releaseVisibleCheck() {
        stopVisibilityCheck();
    }

    public abstract void destroy();
}
