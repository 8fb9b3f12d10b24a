// Stand-in for the ad SDK's device info: system, maker, model, screen, locale and ids; it reads no IMEI and
// has no OAID provider, so both are empty.
package cn.evvitra.ad.inland.base.util.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;
import java.util.TimeZone;

public final class EvvitraDeviceInfo {
    private static final EvvitraDeviceInfo INSTANCE = new EvvitraDeviceInfo();

    public static EvvitraDeviceInfo getInstance() { return INSTANCE; }

    public String getOs() { return "android"; }
    public String getOsv() { return Build.VERSION.RELEASE; }
    public String getManufacturer() { return Build.MANUFACTURER; }
    public String getBrand() { return Build.BRAND; }
    public String getModel() { return Build.MODEL; }
    public int getWidth(Context context) { return context.getResources().getDisplayMetrics().widthPixels; }
    public int getHeight(Context context) { return context.getResources().getDisplayMetrics().heightPixels; }
    public String getLanguage() { return Locale.getDefault().getLanguage(); }
    public String getTimezone() { return TimeZone.getDefault().getID(); }
    public String getImei(Context context) { return ""; }
    public String getOaid() { return ""; }

    public String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getUserAgent(Context context) {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }
}
