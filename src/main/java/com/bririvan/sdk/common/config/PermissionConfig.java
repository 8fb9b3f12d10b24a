/*
 * Read-only view of what the host lets the SDK collect: three permission flags and the device ids
 * and location it supplies.
 */
package com.bririvan.sdk.common.config;

import android.location.Location;

// What the host app lets the SDK read, and the device ids it hands in itself.
public class PermissionConfig {
    /**
     * The defaults allow collection: each flag is true and there is no setter in this class.
     */
    private boolean canGetPhoneState = true;
    private boolean canGetAndroidId = true;
    private boolean canGetOAID = true;
    /**
     * The ids and location start null, and the getters return null until something sets them.
     */
    private String imei;
    private String oaid;
    private String androidId;
    private Location location;

    public boolean isCanGetPhoneState() {
        return canGetPhoneState;
    }

    public boolean isCanGetAndroidId() {
        return canGetAndroidId;
    }

    public boolean isCanGetOAID() {
        return canGetOAID;
    }

    public String getImei() {
        return imei;
    }

    public String getOAID() {
        return oaid;
    }

    public String getAndroidId() {
        return androidId;
    }

    public Location getLocation() {
        return location;
    }
}
