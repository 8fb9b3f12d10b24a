/*
 * Image-based reward ad view with a full-size FrameLayout container added as its only child at
 * construction. Its constructor wires two AdapterHolder handlers whose targets are cast to y and
 * given DispatchRunnable callbacks. recordViewRect sorts laid-out views into flex views or
 * ImageView corner-radius entries. getSkipTime caps the skip delay at skipSeconds, or at 5 seconds
 * when that is unset.
 */
package reward.style;

import app.bridge.AdapterHolder;
import ads.dynamic.AdDelegate;
import player.AdPlayer;
import player.EventHandler;
import app.dispatch.DispatchRunnable;
import ui.layout.NodeInfo;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.common.reflect.y;
import com.zeus.gmc.sdk.mobileads.dynamicstyle.flexbox.FlexboxLayout;
import com.zeus.gmc.sdk.mobileads.dynamicstyle.view.ImagePageView;

import java.util.HashMap;
import java.util.HashSet;

public final class ImageRewardStyle extends AdCtaView {
  public ImagePageView primaryPageView;
  public ImagePageView secondaryPageView;
  public final HashMap imageRects = new HashMap();
  /**
   * Filled by recordViewRect with FlexboxLayouts and views whose node type is 1.
   */
  public final HashSet flexViews = new HashSet();
  /**
   * Maps each ImageView to its radii in the order left-top, right-top, right-bottom, left-bottom.
   */
  public final HashMap imageRegions = new HashMap();
  public final com.dalrilor.fusion.asnp.adn.ad.widget.activity.a_2 touchListener = new com.dalrilor.fusion.asnp.adn.ad.widget.activity.a_2(this,3);

  public final EventHandler eventHandler;
  public final AdapterHolder countdownHandler;
  public final AdDelegate lifecycleHandler;

  public final  AdapterHolder closeHandler;
  /**
   * -1 means unset, which makes getSkipTime use 5 seconds.
   */
  public int skipSeconds = -1;

  public ImageRewardStyle(Context context) {
    super(context);
    new AdapterHolder(this);

    DispatchRunnable countdownCallback = new DispatchRunnable(this, 7);
    this.eventHandler = new EventHandler(this);
    this.countdownHandler = new AdapterHolder(0b00010011);
    ((y) this.countdownHandler.target).b = countdownCallback;
    DispatchRunnable closeCallback = new DispatchRunnable(this, 7);
    this.lifecycleHandler = new AdDelegate(this);

    this.closeHandler = new AdapterHolder(0b00010011);
    ((y) this.closeHandler.target).b = closeCallback;
    this.container = new FrameLayout(viewContext);
    // -1 is MATCH_PARENT in both directions. StyleTask later adds the close button to this
    // container for image styles.
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
    this.container.setLayoutParams(layoutParams);
    this.addView(this.container);
  }
  public static void recordViewRect(ImageRewardStyle adView, View view, NodeInfo element) {
    // FlexboxLayouts and type-1 nodes go to flexViews. Other ImageViews that have a node record
    // their radii. Anything else, including an ImageView with a null node, is not recorded.
    if (!(view instanceof FlexboxLayout) && (element == null || 1 != element.type)) {
      if (view instanceof ImageView && element != null) {
        ImageView imageView = (ImageView) view;
        int[] borderRadii = new int[]{element.borderRadiusLeftTop, element.borderRadiusRightTop, element.borderRadiusRightBottom, element.borderRadiusLeftBottom};
        adView.imageRegions.put(imageView, borderRadii);
      }
    } else {
      adView.flexViews.add(view);
    }

  }
  @Override
  public final void onAdShown() {
  }

  @Override
  public final void onAdHidden() {
  }

  @Override
  public final void refresh() {
    super.refresh();
  }

  @Override
  public int getSkipTime() {
    // For example, skipSeconds 10 with getDuration() 8000 gives min(10, 8-1) = 7, so 7000 ms. With
    // no player, or a duration under 2000, the result is skipSeconds*1000, or 5000 when unset.
    int skipTime = this.skipSeconds == -1 ? 5 : this.skipSeconds;
    AdPlayer interstitialEvent = this.player;
    if (interstitialEvent != null) {
      int duration = (int) (interstitialEvent.getDuration() / 1000);
      int subValue = (duration - 1);
      if(subValue > 0) {
        return Math.min(skipTime, subValue) * 1000;
      }
    }
    return skipTime * 1000;
  }
}
