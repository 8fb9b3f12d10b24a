/*
 * Renders an XNativeView on the first global layout pass in which it is visible, then unregisters
 * itself so later layouts do not render it again.
 */
package ads;

import android.view.View;
import android.view.ViewTreeObserver;

import com.baidu.mobads.sdk.api.XNativeView;

public final class RenderOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final XNativeView view;

  public RenderOnLayoutListener(XNativeView view) {
    this.view = view;
  }

  @Override
  public void onGlobalLayout() {
    if (view.getVisibility() == View.VISIBLE) {
      view.render();

      // While the view stays hidden, the listener stays registered and checks again on each layout
      // pass.
      if (view.getViewTreeObserver() != null) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    }
  }
}
