/*
 * Keeps SDK-wide runtime settings in static fields: the application context, permission switches
 * for reading device identifiers, a location, the debug and log flags and a build mode code.
 * initConfig copies these from a PermissionConfig and persists any identifiers the host app
 * supplied. Other SDK code reads them through the getters, via the singleton or the
 * ConfigInterface. Because the fields are static, the InstanceHolder singleton and any ConfigImpl
 * created with the public constructor read and write the same values.
 */
package com.bririvan.sdk.config;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.bririvan.sdk.common.config.PermissionConfig;
import com.bririvan.sdk.common.interfaces.ConfigInterface;
import com.bririvan.sdk.common.utils.DeviceUtils;
import com.bririvan.sdk.mode.BuildMode;
import com.bririvan.sdk.util.CommonStore;
import com.bririvan.sdk.util.HashUtil;
import com.bririvan.sdk.util.Logger2;

import java.util.ArrayList;
import java.util.List;

import ComposeNodeHelpers.ComposeNodeHelper;

public class ConfigImpl implements ConfigInterface {
    public static boolean debug;
    //日志开关
    public static boolean showLog;
    public static Context appContext;
    public static boolean canGetAndroidId = true;
    public static boolean canGetPhoneState = true;
    public static boolean canGetOAID = true;
    public static Location location;
    public static List<String> permissions = new ArrayList<>();
    /**
     * Starts as the RELEASE code, 0, until setModeCode replaces it.
     */
    public static int modeCode = BuildMode.RELEASE.getCode();

    public static class InstanceHolder {
        public static ConfigImpl instance = new ConfigImpl();

        public static ConfigImpl getInstance() {
            return instance;
        }
    }

    public static ConfigImpl getInstance() {
        return InstanceHolder.getInstance();
    }

    public ConfigImpl() {
    }

    /**
     * Exceptions are caught once around the whole body, so a failure part way through keeps the
     * values set before it and skips the rest, including the location.
     */
    public void initConfig(Context context, PermissionConfig permissionConfig) {
        try {
            appContext = context;
            canGetPhoneState = permissionConfig.isCanGetPhoneState();
            Logger2.logError("要申请的权限：" + permissions.toString());
            canGetAndroidId = permissionConfig.isCanGetAndroidId();
            canGetOAID = permissionConfig.isCanGetOAID();

            String imei = permissionConfig.getImei();
            if (!TextUtils.isEmpty(imei)) {
                Logger2.logInfo("开发者传入的IMEI : " + imei);
                CommonStore.saveImei(context, imei);
            }

            String oaid = permissionConfig.getOAID();
            if (!TextUtils.isEmpty(oaid)) {
                Logger2.logInfo("开发者传入的OAID : " + oaid);
                // A supplied OAID is always persisted, but it only becomes the in-memory value,
                // together with its MD5 hash, when no OAID is already held; an identifier already
                // present is not overwritten.
                if (TextUtils.isEmpty(DeviceUtils.oaid)) {
                    DeviceUtils.oaid = oaid;
                    String oaidMd5 = HashUtil.md5(oaid);
                    DeviceUtils.oaidMd5 = oaidMd5;
                }
                CommonStore.saveOaid(context, oaid);
            }

            String androidId = permissionConfig.getAndroidId();
            if (!TextUtils.isEmpty(androidId)) {
                Logger2.logInfo("开发者传入的androidId : " + androidId);
                CommonStore.saveAndroidId(context, androidId);
            }

            // Assigned even when the config returns null, which clears any earlier location.
            location = permissionConfig.getLocation();
        } catch (Throwable e) {
            ComposeNodeHelper.logException("ConfigImpl初始化配置异常 : ", e);
        }

    }

    public void setShowLog(boolean showLog) {
        this.showLog = showLog;
    }

    /**
     * Unlike initConfig, which stores the context as given, this stores its application context,
     * and a null argument leaves the current context in place.
     */
    public void setContext(Context context) {
        if (context != null) {
            this.appContext = context.getApplicationContext();
        }
    }

    public void init(Context context) {
        setContext(context);
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setModeCode(int modeCode) {
        this.modeCode = modeCode;
    }

    public Location getLocation() {
        return location;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public boolean isCanGetAndroidId() {
        return canGetAndroidId;
    }

    public boolean isCanGetOAID() {
        return canGetOAID;
    }

    public boolean isCanGetPhoneState() {
        return canGetPhoneState;
    }

    @Override
    public int getModeCode() {
        return modeCode;
    }

    @Override
    public String getSdkVersion() {
        return "3.5.9";
    }

    @Override
    public boolean isDebug() {
        return debug;
    }

    @Override
    public boolean isShowLog() {
        return showLog;
    }

}
