/*
 * Reports a Baidu dislike-item click for a BaseNativeAd to its handler function as event 1014, and
 * ignores the window show and close events.
 */
package ads;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.NativeResponse;

import mediation.baidu.AdCallbackHolder;

public final class NativeDislikeListener implements NativeResponse.AdDislikeListener {
  public final BaseNativeAd delegate;

  public NativeDislikeListener(BaseNativeAd delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onDislikeWindowShow() {

  }

  @Override
  public void onDislikeItemClick(String reason) {
    // The reason string is not put into the array, so the handler learns only that a dislike
    // happened, not which item was chosen.
    AdCallbackHolder holder = this.delegate;
    if (holder.handler != null) {
      // Report event 1014 to the host callback
      SparseArray array = new SparseArray<>();
      androidx.core.content.b_2.B(1014, array, -99999987, -99999985, Void.class);
      holder.handler.apply(array);
    }
  }

  @Override
  public void onDislikeWindowClose() {

  }
}
