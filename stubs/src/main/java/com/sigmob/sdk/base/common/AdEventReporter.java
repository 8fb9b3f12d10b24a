// Stand-in for Sigmob's event reporter: builds an event entity, lets the caller add to it, and logs it.
package com.sigmob.sdk.base.common;

import android.content.pm.PackageInfo;
import android.util.Log;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.mta.PointEntitySigmob;

/**
 * Builds an entity from the event name and sub-category and lets the callback add fields before it
 * is logged; the install reports only log.
 */
public final class AdEventReporter {
    public interface EntityCallback {
        void onAddExtra(Object entity);
    }

    public static void reportEvent(String event, String subCategory, BaseAdUnit adUnit, EntityCallback callback) {
        PointEntitySigmob entity = new PointEntitySigmob();
        entity.getOptions().put("ac_type", event);
        if (subCategory != null) entity.getOptions().put("sub_category", subCategory);
        if (callback != null) callback.onAddExtra(entity);
        Log.d("SigmobEvent", event + " " + entity.getOptions());
    }

    public static void reportInstallEvent(BaseAdUnit adUnit, String event, PackageInfo info, String result) {
        Log.d("SigmobEvent", event + " " + info.packageName + " " + result);
    }

    public static void reportInstallResult(PackageInfo info, int result) {
        Log.d("SigmobEvent", "install " + info.packageName + " " + result);
    }
}
