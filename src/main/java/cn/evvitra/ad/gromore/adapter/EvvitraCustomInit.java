/*
 * Initializes the Evvitra SDK for GroMore custom-network mediation, using the app ID and key from
 * the mediation config. Static setters hold the log flag, the OAID and the privacy controller, and
 * initializeADN reads them, so most take effect only if called before it runs. transferInt
 * converts the SDK's string error codes into the ints the loaders pass to callLoadFail.
 */
package cn.evvitra.ad.gromore.adapter;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import cn.evvitra.ad.inland.base.util.init.EvvitraLocation;
import cn.evvitra.ad.inland.base.util.init.EvvitraPrivateController;
import cn.evvitra.ad.inland.base.util.init.EvvitraSdkConfig;
import cn.evvitra.ad.inland.core.init.EvvitraSDk;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

/**
 * 初始化
 */
public class EvvitraCustomInit extends MediationCustomInitLoader {
    //是否开启日志
    private static boolean OpenLog = false;
    /**
     * If this is still null at init time, initializeADN replaces it with a default controller that
     * allows every listed data use.
     */
    private static EvvitraPrivateController mCreatePrivateController = null;
    /**
     * The default controller's getOaid reads this on each query, so a value set after
     * initialization is still returned later.
     */
    private static String mOaid = "";
    //设置图片加载框架
    public static void setKdImageLoader(String argUrl) {
        EvvitraSDk.setKdImageLoader(argUrl);
    }

    public static void setCreatePrivateController(EvvitraPrivateController createPrivateController) {
        // Takes effect only if called before the first initializeADN, because after that the
        // controller has already been passed to the SDK config.
        EvvitraCustomInit.mCreatePrivateController = createPrivateController;
    }

    public static String getOaid2() {
        return mOaid;
    }

    public static void setOpenLog(boolean openLog) {
        OpenLog = openLog;
    }
    public static void setOaid(String Oaid) {
        EvvitraCustomInit.mOaid = Oaid;
    }

    /**
     * Returns 0 for anything Integer.parseInt rejects, including null, e.g. "1002" gives 1002 and
     * "E12" gives 0, so 0 cannot be told apart from a real code of "0".
     */
    public static int transferInt(String codeStr) {
        try {
            return Integer.parseInt(codeStr);
        } catch (Exception e) {
            LogEvvitraDemo.e("EvvitraCustomSplashLoader transferInt" + e.getMessage());
        }
        return 0;
    }

    @Override
    public String getNetworkSdkVersion() {
        String sdkVersionName = EvvitraSDk.getSdkVersionName();
        return sdkVersionName;
    }

    @Override
    public void initializeADN(Context context, MediationCustomInitConfig initConfig, Map<String, Object> customInitInfo) {
        // The log flag is applied to the logger on every call, even when the SDK is already
        // initialized.
        LogEvvitraDemo.setSdkOpenLog(OpenLog);
        LogEvvitraDemo.e("--initializeADN--");
        // Because of the inherited isInit guard, SDK init and callInitSuccess run only while not
        // yet initialized; otherwise the method returns without any callback.
        if (!isInit()) {
            // Stays null for any Context that is not an Application, Service or Activity, and it
            // is passed to EvvitraSDk.init in that case too.
            Application application = null;
            if (context instanceof Application) {
                application = ((Application) context);
            } else if (context instanceof Service) {
                application = ((Service) context).getApplication();
            } else if (context instanceof Activity) {
                application = ((Activity) context).getApplication();
            }
            String appId = initConfig.getAppId();
            String appKey = initConfig.getAppKey();
            // A controller set through setCreatePrivateController takes priority; the default
            // allows every listed use and returns an empty IMEI, a fixed location and the stored
            // OAID.
            if (mCreatePrivateController == null) {
                mCreatePrivateController = new EvvitraPrivateController() {

                    @Override
                    public boolean isCanUseGaid() {
                        return true;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public boolean isCanReadAppList() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return "";
                    }

                    @Override
                    public EvvitraLocation getLocation() {
                        return new EvvitraLocation(10, 10, 10);
                    }

                    @Override
                    public String getOaid() {
                        return getOaid2();
                    }
                };
            }
            EvvitraSdkConfig sdkConfig = new EvvitraSdkConfig.Builder()
                    .setAppId(appId)
                    .setAppKey(appKey)
                    .setEnableLog(OpenLog)
                    .setPrivateController(mCreatePrivateController)
                    .build();
            EvvitraSDk.init(application, sdkConfig);
            LogEvvitraDemo.e("--initializeADN APP_ID = " + appId);
            // Success is reported right after EvvitraSDk.init returns, without waiting on any SDK
            // callback.
            callInitSuccess();
        }
    }
}
