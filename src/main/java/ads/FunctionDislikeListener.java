/*
 * Forwards Baidu dislike-window events to a NativeAdController. Show and close events are packed
 * into a SparseArray and passed to the controller's eventCallback, if one is set. A click on a
 * dislike item instead hands the chosen reason string to the controller.
 */
package ads;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.util.function.Function;


public final class FunctionDislikeListener implements NativeResponse.AdDislikeListener {
  public final NativeAdController delegate;

  public FunctionDislikeListener(NativeAdController delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onDislikeWindowShow() {
    // The callback is read fresh on each event, so it can be set or cleared on the controller
    // later; while it is null, the event is dropped.
    Function callback = this.delegate.eventCallback;
    if (callback != null) {
      // Report event 8185 (dislike window shown) to the host callback
      SparseArray array = new SparseArray<>();
      androidx.core.content.b_2.B(8185, array, -99999987, -99999985, Void.class);
      callback.apply(array);
    }
  }

  @Override
  public void onDislikeItemClick(String reason) {
    NativeAdController handler = this.delegate;
    // handleDislike runs before dispatchDislike with the same reason, and neither call depends on
    // eventCallback being set.
    handler.handleDislike(reason);
    handler.dispatchDislike(reason);
  }

  @Override
  public void onDislikeWindowClose() {
    Function callback = this.delegate.eventCallback;
    if (callback != null) {
      // Report event 8184 (dislike window closed) to the host callback
      SparseArray array = new SparseArray<>();
      androidx.core.content.b_2.B(8184, array, -99999987, -99999985, Void.class);
      callback.apply(array);
    }
  }
}
