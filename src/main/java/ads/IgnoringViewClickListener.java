/*
 * Accepts native ad view clicks from the Baidu SDK and ignores them.
 */
package ads;

import com.baidu.mobads.sdk.api.XNativeView;

public final class IgnoringViewClickListener implements XNativeView.INativeViewClickListener {
  @Override
  public void onNativeViewClick(XNativeView nativeView) {
  }
}
