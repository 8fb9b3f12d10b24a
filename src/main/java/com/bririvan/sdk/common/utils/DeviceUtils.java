package com.bririvan.sdk.common.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bririvan.sdk.common.proto.DMDevice;
import com.bririvan.sdk.config.ConfigImpl;
import com.bririvan.sdk.config2.SdkGlobals;
import com.bririvan.sdk.util.CommonStore;
import com.bririvan.sdk.util.DeviceUtils2;
import com.bririvan.sdk.util.HashUtil;
import com.bririvan.sdk.util.Logger2;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

// The device ids and facts the SDK's requests and trackers carry, collected once off the main thread.
public class DeviceUtils {
    public static String imei = "";
    public static String imeiMd5 = "";
    public static String oaid = "";
    public static String oaidMd5 = "";
    public static String androidId = "";
    public static String ipAddress = "";
    public static String ipv6Address = "";
    public static String brand = Build.BRAND;
    public static String model = Build.MODEL;
    private static final String[] MARKETS = {"com.huawei.appmarket", "com.xiaomi.market", "com.heytap.market", "com.oppo.market", "com.bbk.appstore"};
    private static final DeviceUtils INSTANCE = new DeviceUtils();
    private Context context;

    public static DeviceUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        SdkGlobals.getExecutor().execute(() -> d(this));
    }

    public static void d(DeviceUtils utils) {
        Context ctx = utils.context;
        if (ctx == null) {
            return;
        }
        try {
            if (ConfigImpl.canGetPhoneState) {
                imei = nonNull(DeviceUtils2.getCachedImei(ctx));
                imeiMd5 = TextUtils.isEmpty(imei) ? "" : HashUtil.md5(imei);
            }
            if (ConfigImpl.canGetAndroidId) {
                androidId = nonNull(DeviceUtils2.getCachedAndroidId(ctx));
            }
            if (ConfigImpl.canGetOAID && TextUtils.isEmpty(oaid)) {
                oaid = nonNull(DeviceUtils2.getOaid(ctx));
                oaidMd5 = TextUtils.isEmpty(oaid) ? "" : HashUtil.md5(oaid);
            }
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address.isLoopbackAddress() || address.isLinkLocalAddress()) {
                        continue;
                    }
                    if (address instanceof Inet4Address && TextUtils.isEmpty(ipAddress)) {
                        ipAddress = address.getHostAddress();
                    } else if (address instanceof Inet6Address && TextUtils.isEmpty(ipv6Address)) {
                        ipv6Address = address.getHostAddress();
                    }
                }
            }
        } catch (Throwable th) {
            Logger2.logError("设备信息获取异常 : " + th);
        }
    }

    public DMDevice.Device getDeviceInfo() {
        DMDevice.Device.Builder builder = DMDevice.Device.newBuilder()
                .setIp(ipAddress).setImei(imei).setOaid(oaid).setAndroidId(androidId)
                .setBrand(nonNull(brand)).setModel(nonNull(model)).setOsv(nonNull(Build.VERSION.RELEASE));
        if (context != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            builder.setUserAgent(nonNull(DeviceUtils2.getUserAgent(context)))
                    .setWidth(metrics.widthPixels).setHeight(metrics.heightPixels);
        }
        return builder.build();
    }

    public String getMarketVersion(Context context) {
        for (String market : MARKETS) {
            try {
                return nonNull(context.getPackageManager().getPackageInfo(market, 0).versionName);
            } catch (Throwable ignored) {
            }
        }
        return "";
    }

    public void recordEvent(String event) {
        Logger2.logInfo("设备事件 : " + event);
    }

    public void release() {
        context = null;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
