/*
 * Handles a click on a native ad view, but only once the owning ad has loaded. It records which
 * view was clicked, may register the install receiver, queues a click-action task on the urgent
 * executor and then tells the ad's listener. The loaded check is repeated just before that
 * listener call.
 */
package app.ad.nativead;

import android.content.Context;
import android.view.View;

import com.zeus.gmc.sdk.mobileads.columbus.ad.nativead.NativeAd;
import com.zeus.gmc.sdk.mobileads.columbus.ad.videoads.VideoAdEvent;

import app.install.receiver.InstallReceiverManager;
import app.util.WeakRegistry;
import app.util.AppExecutors;
import app.model.AdClickInfo;
import ad.cache.AdCacheManager;

public final class AdClickListener implements View.OnClickListener {
  public AdClickListener(BaseNativeAd ad, boolean checkVideo, AdClickInfo adClickInfo) {
    owner = ad;
    isVideoAd = checkVideo;
  }

  public final BaseNativeAd owner;
  public final boolean isVideoAd;

  @Override
  public final void onClick(final View paramView) {
    if (!owner.isAdLoaded())
      return;
    // The clicked view's id becomes the ad's adState, so each clickable view of one ad leaves its
    // own value.
    owner.adState = paramView.getId();
    if (isVideoAd && owner.isVideoAd()) {
      VideoAdEvent.VideoAdEventType type = VideoAdEvent.VideoAdEventType.LOADED;
    }
    if (owner.installStatusListener != null) {
      Context context = owner.context;
      if (context != null) {
        InstallReceiverManager instance = InstallReceiverManager.instance;
        instance.getClass ();
        int appNameMode = AdCacheManager.getInstance().lastVersion;
        // Registration happens only when lastVersion is 0 or 1 and no receiver is set yet; a click
        // after receiver is non-null skips both calls.
        if ( (appNameMode == 0 || appNameMode == 1)&& instance.receiver == null) {
          instance.register(context);
          WeakRegistry.register(owner);
        }
      }
    }
    AppExecutors.urgentExecutor.execute(new ClickActionTask("BaseNativeAd", "handleClickAction", 0));
    if (owner.adListenerRef != null && owner.isAdLoaded()) {
      AchievementApi adListener =  owner.adListenerRef;
      NativeAd nativeAd = (NativeAd) owner;
      adListener.onAdClicked();
    }
  }

}
