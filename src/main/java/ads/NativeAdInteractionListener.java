/*
 * Forwards Baidu interaction events to a NativeAdController: exposure goes to onAdExposed, a click
 * goes to onAdClicked, and every other callback is a no-op.
 */
package ads;

import com.baidu.mobads.sdk.api.NativeResponse;

public final class NativeAdInteractionListener implements NativeResponse.AdInteractionListener {

  public final NativeAdController delegate;

  public NativeAdInteractionListener(NativeAdController delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onADExposed() {
    // Runs for every exposure the SDK reports; nothing here filters repeats.
    delegate.onAdExposed();
  }

  @Override
  public void onADExposureFailed(int reason) {

  }

  @Override
  public void onADStatusChanged() {

  }

  @Override
  public void onAdClick() {
    delegate.onAdClicked();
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
}
