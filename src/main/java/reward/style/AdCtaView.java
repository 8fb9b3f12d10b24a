/*
 * Gives reward ad styles a shared frame: a subclass fills the asset views and registers clickable
 * views with their area names, and a click passes through onClick, reportClick and handleEvent to
 * eventListener. finishAd sets closed first, hides the view, calls onAdHidden and empties the
 * click map; from then on handleEvent drops every event.
 */
package reward.style;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zeus.gmc.sdk.mobileads.dynamicstyle.view.ImagePageView;

import java.util.HashMap;
import java.util.function.BiConsumer;

import player.AdPlayer;
import track.ClickAreas;
import ui.layout.NodeInfo;

/**
 * Base view of a reward ad style: the asset views a style binds, the call-to-action and close
 * button, the player, and the close/CTA state the style's tasks and click handlers share.
 */
public abstract class AdCtaView extends FrameLayout implements View.OnClickListener {
  /**
   * Static, so every style instance posts through one main-looper Handler.
   */
  public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

  public final Context context;
  public final Context viewContext;
  public AdPlayer player;
  public TextView titleView;
  public TextView summaryView;
  public ImageView iconView;
  public ImageView extraImageView;
  public ImageView imageView;
  public Button actionButton;
  public ImagePageView imagePageView;
  public View brandView;
  public View mediaView;
  public View ratingView;
  public View adLogoView;
  public View backgroundView;
  public View topImage;
  public View container;
  public TextView ctaButton;
  public ImageView closeButton;
  /**
   * Maps a clickable view to its area name; onClick ignores any view absent here.
   */
  public final HashMap<View, String> clickViews = new HashMap<>();
  /**
   * Is this instance, whose onClick looks the view up in clickViews.
   */
  public final View.OnClickListener clickListener = this;
  /** Receives the click events the style reports, with the area name and the view. */
  public BiConsumer<String, View> eventListener;
  public boolean ctaShown;
  public boolean ctaSkipped;
  public boolean closeSuppressed;
  public boolean relocateClose;
  public boolean closeShown;
  public boolean autoCloseCancelled;
  public boolean closed;
  public boolean completed;
  public boolean pendingClose;
  public boolean submitted;
  /**
   * Last player position saved by onPlayerPaused, cast from long to int.
   */
  public int position;

  public AdCtaView(Context context) {
    super(context);
    this.context = context;
    this.viewContext = context;
  }

  public abstract void onAdShown();

  public abstract void onAdHidden();

  /** Skip delay in milliseconds. */
  public int getSkipTime() {
    return 5000;
  }

  @Override
  public void onClick(View view) {
    String area = clickViews.get(view);
    if (area != null) {
      reportClick(area, view);
    }
  }

  public void reportClick(String area, View view) {
    // A null area falls back to the name renderNode stored for this view id; when neither exists,
    // null is passed on.
    if (area == null && view != null) {
      area = ClickAreas.byViewId.get(view.getId());
    }
    handleEvent(area, view);
  }

  public void handleEvent(String event, View view) {
    if (!closed && eventListener != null) {
      eventListener.accept(event, view);
    }
  }

  /** Shows the call-to-action button. */
  public void getCtaAppearStyle() {
    ctaShown = true;
    if (ctaButton != null) {
      ctaButton.setVisibility(VISIBLE);
    }
  }

  public void beginClose() {
    // Only raises autoCloseCancelled; nothing closes here.
    autoCloseCancelled = true;
  }

  public void onPlayerPaused() {
    if (player != null) {
      position = (int) player.getCurrentPosition();
    }
  }

  public void autoClose() {
    finishAd();
  }

  public void finishAd() {
    // Setting closed before onAdHidden stops events fired during teardown from reaching the
    // listener.
    closed = true;
    setVisibility(GONE);
    onAdHidden();
    release();
  }

  public void refresh() {
    requestLayout();
    invalidate();
  }

  public void release() {
    // Only the map is cleared; ClickAreas.byViewId keeps the names renderNode copied.
    clickViews.clear();
  }

  /** Gives a bound node's view its background colour and corner radii. */
  public static void renderNode(AdCtaView ad, View view, NodeInfo node) {
    GradientDrawable background = new GradientDrawable();
    background.setColor(node.backgroundColor);
    // GradientDrawable takes four x/y radius pairs clockwise from top-left, so each corner's value
    // is given twice.
    background.setCornerRadii(new float[] {
        node.borderRadiusLeftTop, node.borderRadiusLeftTop, node.borderRadiusRightTop, node.borderRadiusRightTop,
        node.borderRadiusRightBottom, node.borderRadiusRightBottom, node.borderRadiusLeftBottom, node.borderRadiusLeftBottom});
    view.setBackground(background);
    // Copies the area name by view id, so reportClick can find it when called with a null area.
    if (ad.clickViews.containsKey(view)) {
      ClickAreas.byViewId.put(view.getId(), ad.clickViews.get(view));
    }
  }
}
