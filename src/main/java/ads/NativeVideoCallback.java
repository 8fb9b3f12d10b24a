/*
 * Forwards each Baidu native video playback event to the matching NativeAdController method,
 * making one call per event and keeping no state here.
 */
package ads;

import com.baidu.mobads.sdk.api.INativeVideoListener;

public final class NativeVideoCallback implements INativeVideoListener {

  public final NativeAdController delegate;

  public NativeVideoCallback(NativeAdController delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onCompletion() {
    delegate.onVideoCompleted();
  }

  @Override
  public void onError() {
    // The SDK's onError passes no arguments, so a fixed code, 80004, and a fixed message are
    // reported.
    delegate.onVideoError(80004, "baidu setNativeVideoListener onError");
  }

  @Override
  public void onPause() {
    delegate.onVideoPaused();
  }

  @Override
  public void onRenderingStart() {
    delegate.onVideoRenderingStart();
  }

  @Override
  public void onResume() {
    delegate.onVideoResumed();
  }
}
