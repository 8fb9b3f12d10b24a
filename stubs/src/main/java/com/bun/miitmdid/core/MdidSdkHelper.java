// Stand-in for MSA's MdidSdkHelper (the OAID SDK): a JVM host has no device advertising id, so
// InitSdk answers at once that OAID is not supported, with an empty supplier (and returns -1).
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public final class MdidSdkHelper {
    private MdidSdkHelper() {
    }

    /**
     * Always reports OAID as unsupported; on a device that supports it, the real SDK passes a
     * supplier holding the id.
     */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        IdSupplier none = new IdSupplier() {
            @Override public boolean isSupported() { return false; }
            @Override public String getOAID() { return ""; }
        };
        if (listener != null) listener.OnSupport(false, none);
        return -1; // not supported
    }
}
