/*
 * Runs one close-button step on an AdCtaView, chosen by action. Action 0 fades the button in
 * unless closeSuppressed is set, marks closeShown, and may post action 1 on MAIN_HANDLER. Action 1
 * moves the button into the container's top end corner for ImageRewardStyle, then makes it
 * visible. Any other action calls autoClose unless it was cancelled.
 */
package reward.style;

import db.AdLogger;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.zeus.gmc.sdk.mobileads.columbus.R;

public final class StyleTask implements Runnable {
  public final int action;
  public final  AdCtaView target;

  public StyleTask(AdCtaView sceneAdView, int action) {
    this.action = action;
    this.target = sceneAdView;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0: {
        AdCtaView target = this.target;
        if (!target.closeSuppressed) {
          View closeButton = target.closeButton;
          if (closeButton != null) {
            // 0 is View.VISIBLE.
            closeButton.setVisibility(0);
            try {
              // fade the close button in
              Animation animation = new AlphaAnimation(0.0F, 1.0F);
              animation.setDuration(500L);
              closeButton.startAnimation(animation);
            } catch (Exception e) {
            }
          }
          // Relocation is posted as a separate task instead of running inline, so it comes after
          // the fade has started.
          if (target.relocateClose && target.closeButton != null) {
            AdCtaView.MAIN_HANDLER.post(new StyleTask(target, 1));
          }
        }
        // This is set even when closeSuppressed kept the button hidden.
        target.closeShown = true;
        return;
      }
      case 1: {
        AdCtaView target = this.target;
        try {
          if (target instanceof ImageRewardStyle) {
            // The button must be detached first, because addView throws IllegalStateException for
            // a view that already has a parent.
            if (target.closeButton.getParent() != null) {
              ((ViewGroup) target.closeButton.getParent()).removeView(target.closeButton);
            }
            // move the close button to the top end corner of the container
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
            params.gravity = 8388661;
            float density = target.getResources().getDisplayMetrics().density;
            // Margins are dp scaled to pixels. At density 2.0, they become 60 px top and 32 px
            // right.
            params.topMargin = (int) (30 * density);
            params.rightMargin = (int) (16 * density);
            target.closeButton.setLayoutParams(params);
            target.closeButton.setImageResource(R.drawable.columbus_close_button);
            ((ViewGroup) target.container).addView(target.closeButton);
          }
          // Non-image styles are only made visible. Any failure, such as a null closeButton, is
          // logged rather than thrown.
          target.closeButton.setVisibility(0);
        } catch (Exception e) {
          AdLogger.error("ColumbusRewardStyleController", "showClose error", e);
        }
        return;
      }
      default: {
        AdCtaView target = this.target;
        // The autoCloseCancelled flag lets a pending auto-close become a no-op.
        if (!target.autoCloseCancelled) {
          target.autoClose();
        }
        return;
      }
    }
  }
}
