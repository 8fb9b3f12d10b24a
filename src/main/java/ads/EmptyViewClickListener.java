/*
 * Receives native ad view clicks from the Baidu SDK and discards them.
 */
package ads;

import com.baidu.mobads.sdk.api.XNativeView;

public final class EmptyViewClickListener implements XNativeView.INativeViewClickListener {
  @Override
  public void onNativeViewClick(XNativeView nativeView) {
  }
}
