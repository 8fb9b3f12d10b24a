/*
 * Records where a touch on an ad view starts, so that a later click can report it. On a down event
 * it stores the view's string form, the local and raw coordinates, and this listener's
 * initialState and initialMode into clickInfo.
 */
package app.ad.nativead;

import android.view.MotionEvent;
import android.view.View;

import db.AdLogger;
import app.model.AdClickInfo;

public final class AdTouchListener implements View.OnTouchListener {

  public AdClickInfo clickInfo;
  public int initialState;
  public int initialMode;

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    AdClickInfo adClickInfo = clickInfo;
    // Action 0 is MotionEvent.ACTION_DOWN; moves and ups leave clickInfo unchanged.
    if (paramMotionEvent.getAction() == 0) {
      if (paramView != null) {
        adClickInfo.viewName = paramView.toString();
        try {
          if (paramView.getTag() instanceof Integer) {
            ((Integer) paramView.getTag()).intValue();
          }
          paramView.getTag();
        } catch (Exception exception) {
          AdLogger.error("BaseNativeAd", "get cta error", exception);
        }
      }
      adClickInfo.downX = paramMotionEvent.getX();
      adClickInfo.downY = paramMotionEvent.getY();
      adClickInfo.rawDownX = paramMotionEvent.getRawX();
      adClickInfo.rawDownY = paramMotionEvent.getRawY();
      adClickInfo.initialState = this.initialState;
      adClickInfo.initialMode = this.initialMode;
    }
    // Returning false leaves the event unconsumed, so the view's own click handling still runs.
    return false;
  }
}
