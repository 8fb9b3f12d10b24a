/*
 * Runs the ad's screen-interactive check before each draw of the watched view. The view is held
 * weakly, so the listener does not keep it alive.
 */
package app.ad.nativead;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public PreDrawListener(BaseNativeAd paramBaseNativeAd, View paramView) {
    this.owner = paramBaseNativeAd;
    this.viewRef = new WeakReference<>(paramView);
  }
  public final WeakReference viewRef;
  public final BaseNativeAd owner;

  @Override
  public final boolean onPreDraw() {
    View paramView = (View) this.viewRef.get();
    BaseNativeAd.checkScreenInteractive(owner, paramView);
    // Returning true lets the pending draw go ahead.
    return true;
  }
}
