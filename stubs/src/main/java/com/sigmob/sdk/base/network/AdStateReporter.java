// Stand-in for Sigmob's ad state reporter: logs an ad unit's state change.
package com.sigmob.sdk.base.network;

import android.util.Log;
import com.sigmob.sdk.base.models.BaseAdUnit;

public final class AdStateReporter {
    public static void report(BaseAdUnit adUnit, String state) {
        Log.d("SigmobState", (adUnit == null ? "" : adUnit.getAdslot_id()) + " " + state);
    }
}
