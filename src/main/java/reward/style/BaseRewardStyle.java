/*
 * Abstract reward ad view built on AdCtaView. It works out the skip delay from the player's
 * duration and colors the call-to-action button with readable text. It reports clicks on the
 * content views with an area name looked up by view id, then passes every non-null click to the
 * subclass hook onViewClicked. On release it also removes the pending hideCloseRunnable.
 */
package reward.style;

import com.xiaomi.xout.XTranspantActivity;
import com.zeus.gmc.sdk.mobileads.columbus.R;

import media.cache.XoutTask;
import player.AdPlayer;
import track.ClickAreas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.ColorUtils;

public abstract class BaseRewardStyle extends AdCtaView {
  /**
   * When run, this calls getCtaAppearStyle only if the CTA has neither been shown nor skipped.
   * release() removes it so it cannot fire after teardown.
   */
  public final Runnable hideCloseRunnable = () -> {
    if (!this.ctaShown && !this.ctaSkipped) {
      this.getCtaAppearStyle();
    }
  };
   public long displayStartTime;
  private void setBitMap(Bitmap bitmap) {
      throw null;
  }

  @Override
  public int getSkipTime() {
    // The delay is whole seconds of getDuration()/1000 minus one, capped at 5 and returned in ms.
    // For example, 3700 gives 3-1=2, so 2000. A value of 1500 gives 0, and with no player the
    // result falls back to 5000.
    AdPlayer interstitialEvent = this.player;
    if (interstitialEvent != null) {
      int duration = (int) (interstitialEvent.getDuration() / 1000);
      int subValue = (duration - 1);
      if (subValue > 0) {
        return Math.min(5, subValue) * 1000;
      }
    }
    return 5 * 1000;
  }


  public void setDefaultEndStyleReason(String message) {
  }

  public void setButtonColor(int color) {
    View button = this.ctaButton;
    if (button != null) {
      // The background must be a GradientDrawable. Any other type throws ClassCastException, the
      // empty catch swallows it, and both colors stay unchanged.
      try {
        Drawable drawable = button.getBackground();
        ((GradientDrawable) drawable).setColor(color);
        // dark text on light backgrounds, light text on dark ones
        if (ColorUtils.calculateLuminance(color) >= 0.5) {
          this.ctaButton.setTextColor(Color.BLACK);
        } else {
          this.ctaButton.setTextColor(Color.WHITE);
        }
      } catch (Exception e) {
      }
    }
  }

  public BaseRewardStyle(Context context) {
    super(context);
    // The feedback click: a report already submitted only shows a toast; otherwise the feedback
    // activity opens with this style's task.
    View.OnClickListener feedbackListener = view -> {
      Context viewContext = this.context;
      if (viewContext != null) {
        if (this.submitted) {
          Toast.makeText(viewContext, viewContext.getString(R.string.columbus_ad_xout_do_not_resubmit), Toast.LENGTH_SHORT).show();
        } else {
          XTranspantActivity.t(viewContext);
          XTranspantActivity.Q = new XoutTask(this, viewContext);
        }
      }
    };
  }

  @Override
  public final void onClick(View view) {
    // The parent handling always runs first, even for a null view.
    super.onClick(view);
    if (view == null) return;
    if (view == this.iconView || view == this.titleView || view == this.summaryView || view == this.brandView
        || view == this.mediaView || view == this.ratingView || view == this.adLogoView || view == this.backgroundView) {
      // The area name comes from ClickAreas.byViewId keyed by the view's id. Only the listed
      // content views are reported here.
      reportClick((String) ClickAreas.byViewId.get(view.getId()), view);
    }
    onViewClicked(view);
  }

  /**
   * Called after every non-null click, whether or not a click was reported.
   */
  public abstract void onViewClicked(View view);
  @Override
  public final void onAdShown() {

  }
  @Override
  public final void onAdHidden() {
  }

  @Override
  public final void release() {
    super.release();
    removeCallbacks(this.hideCloseRunnable);
  }
}
