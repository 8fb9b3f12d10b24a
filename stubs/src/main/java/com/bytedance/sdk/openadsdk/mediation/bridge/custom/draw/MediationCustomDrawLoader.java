// Stand-in for GroMore's MediationCustomDrawLoader: the base of a custom draw (video feed) adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.draw;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;

public abstract class MediationCustomDrawLoader extends MediationCustomNativeLoader {
}
