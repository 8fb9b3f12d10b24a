/*
 * Relays Baidu interaction events for a BaseNativeAd to its handler function. Exposure and click
 * each become a SparseArray that is passed to the handler when it is non-null. The status,
 * exposure-failure, union-click and reward callbacks do nothing.
 */
package ads;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.util.function.Function;

import mediation.baidu.AdCallbackHolder;

public final class FunctionInteractionListener implements NativeResponse.AdInteractionListener {

  public final BaseNativeAd delegate;

  public FunctionInteractionListener(BaseNativeAd delegate) {
    this.delegate = delegate;
  }
  
  @Override
  public void onADStatusChanged() {
  }

  @Override
  public void onADExposed() {
    Function callback = delegate.handler;
    if (callback != null) {
      // Report event 1008 (exposure) to the host callback
      SparseArray array = new SparseArray<>();
      androidx.core.content.b_2.B(1008, array, -99999987, -99999985, Void.class);
      callback.apply(array);
    }
  }

  @Override
  public void onADExposureFailed(int reason) {
  }

  @Override
  public void onAdUnionClick() {
  }

  @Override
  public void adActReward(int rewardCode) {
  }

  @Override
  public void adActRewardSuccess() {
  }


  @Override
  public void onAdClick() {
    // The BaseNativeAd is read here through its AdCallbackHolder type. The click array is filled
    // with direct put calls: 1009 under -99999987 and Void.class under -99999985.
    AdCallbackHolder holder = this.delegate;
    if (holder.handler != null) {
      // Report event 1009 (click) to the host callback
      SparseArray array = new SparseArray<>();
      array.put(-99999987, 1009);
      array.put(-99999985, Void.class);
      holder.handler.apply(array);
    }
  }
}
