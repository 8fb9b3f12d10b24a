/*
 * Keeps one pre-draw visibility listener per ad while its view is attached. Attaching installs a
 * PreDrawListener in the ad's viewRef when none exists. Detaching removes that listener and
 * cancels the ad's pending renderTask on the main handler.
 */
package app.ad.nativead;

import android.view.View;

import handler.MainHandlerHolder;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
  public AttachStateListener(BaseNativeAd paramBaseNativeAd, View paramView) {
    owner = paramBaseNativeAd;
   // Called from the constructor because a view that is already attached gets no attach callback
   // after the listener is added.
   onViewAttachedToWindow(paramView);
  }

  public final BaseNativeAd owner;

  @Override
  public final void onViewAttachedToWindow(View paramView) {
    BaseNativeAd Baseowner = owner;
    if (Baseowner.viewRef == null) {
      Baseowner.viewRef = new PreDrawListener(Baseowner, paramView);
      paramView.getViewTreeObserver().addOnPreDrawListener(Baseowner.viewRef);
    }
  }

  @Override
  public final void onViewDetachedFromWindow(View paramView) {
    BaseNativeAd Baseowner = owner;
    if (paramView != null && Baseowner.viewRef != null) {
      paramView.getViewTreeObserver().removeOnPreDrawListener(Baseowner.viewRef);
      Baseowner.viewRef = null;
    }
    AdTask renderTask = Baseowner.renderTask;
    if (renderTask != null) {
      MainHandlerHolder.mainHandler.removeCallbacks(renderTask);
      Baseowner.renderTask = null;
    }
  }
}
