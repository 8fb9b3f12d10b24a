package com.bririvan.sdk.common.config;

// The host's SDK settings at init: what the SDK may read from the device.
public class DMConfig {
    /**
     * Created with the object and never reassigned, so getPermissionConfig never returns null.
     */
    private PermissionConfig permissionConfig = new PermissionConfig();

    public PermissionConfig getPermissionConfig() {
        return permissionConfig;
    }
}
