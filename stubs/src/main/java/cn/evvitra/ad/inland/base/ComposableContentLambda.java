// Stand-in for the ad SDK's slot config check: an error when the slot has no id, else null.
package cn.evvitra.ad.inland.base;

import android.text.TextUtils;

import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

public final class ComposableContentLambda {
    public static AdRenderRequest validateConfig(EvvitraAdapterADConfig config) {
        return TextUtils.isEmpty(config.getSlotID()) ? new AdRenderRequest(40001, "slot id is empty") : null;
    }
}
