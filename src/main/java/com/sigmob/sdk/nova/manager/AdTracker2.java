/*
 * Reports ad lifecycle points for a BaseAdUnit. Most track methods first send a state string
 * through AdStateReporter. sendAdEvent then hands AdEventReporter.reportEvent a callback that
 * routes each supplied entity through trackEvent into sendEvent, which adds extra fields to
 * PointEntitySigmob entities. trackDownloadStart and onPackageInstalled share a cache file named
 * after the package: the first writes the session's ad unit there, and the second reads it back to
 * report the install and then deletes it.
 */
package com.sigmob.sdk.nova.manager;

import android.content.pm.PackageInfo;

import com.czhj.sdk.common.utils.FileUtil;
import com.sigmob.sdk.base.common.AdEventReporter;
import com.sigmob.sdk.base.common.ShowCountStore;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.mta.PointEntitySigmob;
import com.sigmob.sdk.base.network.AdStateReporter;
import com.sigmob.sdk.base.utils.CollectionUtils;
import com.sigmob.sdk.base.utils.ObjectUtils;
import com.sigmob.sdk.base.utils.PathUtils;
import com.sigmob.sdk.base.utils.TextUtils2;
import com.sigmob.sdk.manager.AdSession;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 广告点事件上报
 */
public class AdTracker2 {
    /**
     * 包安装完成后的回调
     */
    public static void onPackageInstalled(PackageInfo packageInfo) {
        // A null PackageInfo does nothing, so no cache file is read or deleted.
        if (packageInfo != null) {
            final String packageName = packageInfo.applicationInfo.packageName;
            // An empty package name returns before the cache lookup, so no file is deleted either.
            if (TextUtils2.isEmpty(packageName)) {
                return;
            }
            File file = PathUtils.getCacheFile((Object)packageName);
            final String downloadCachedAbsolutePath = file.getAbsolutePath();
            // The cached object is whatever trackDownloadStart wrote for the same package name.
            // Anything that is not a BaseAdUnit is skipped, but the file is still deleted below.
            Object downloadAdUnit = FileUtil.readFromCache(downloadCachedAbsolutePath);

            if (ObjectUtils.isNotNull(downloadAdUnit)) {
                if (downloadAdUnit instanceof BaseAdUnit) {
                    final BaseAdUnit baseAdUnit = (BaseAdUnit) downloadAdUnit;
                    //上报事件
                    AdStateReporter.report(baseAdUnit, "install_finish");
                    //安装完成
                    AdEventReporter.reportInstallEvent(
                            baseAdUnit,
                            "app_install_end",
                            packageInfo,
                            "1");
                    //事件埋点：应用安装成功
                    AdEventReporter.reportInstallResult(packageInfo, 1);
                }
            }
            // The file is deleted whether or not an ad unit was found. A later install of the same
            // package therefore finds nothing unless a new download start wrote the entry again.
            FileUtil.deleteFile(downloadCachedAbsolutePath);
        }
    }

    /**
     * 点事件
     */
    public static void trackEvent(String eventType,
                                  BaseAdUnit adUnit,
                                  Map event,
                                  Object entity) {
        // This is also the target of the callback built in sendAdEvent, so entities from
        // AdEventReporter arrive here.
        sendEvent(eventType, adUnit, event, entity);
    }

    public static void trackVopen(BaseAdUnit adUnit,
                                  Map<String, String> event) {
        // vopen sends no AdStateReporter state. Its event name is what makes sendEvent add
        // show_count.
        sendAdEvent("vopen", null, adUnit, event);
    }

    public static void trackStart(BaseAdUnit adUnit,
                                  Map<String, String> event) {
        AdStateReporter.report(adUnit, "start");
        sendAdEvent("start", null, adUnit, event);
    }

    public static void trackFinish(BaseAdUnit adUnit,
                                   Map<String, String> event) {
        AdStateReporter.report(adUnit, "finish");
        sendAdEvent("finish", null, adUnit, event);
    }

    /**
     * 点击事件
     */
    public static void trackClick(BaseAdUnit adUnit,
                                  Map<String, String> event) {
        AdStateReporter.report(adUnit, "click");
        // Unlike the other events, a click is sent under the name "ad" with "click" as the second
        // argument. The other events pass null there.
        sendAdEvent("ad", "click", adUnit, event);
    }

    /**
     * 发放奖励
     */
    public static void trackReward(BaseAdUnit adUnit,
                                   Map<String, String> event) {
        sendAdEvent("reward", null, adUnit, event);
    }

    /**
     * 完整观看
     */
    public static void trackComplete(BaseAdUnit adUnit,
                                     Map<String, String> event) {
        AdStateReporter.report(adUnit, "complete");
        sendAdEvent("complete", null, adUnit, event);
    }

    /**
     * 给点事件补充字段
     */
    private static void sendEvent(String event, BaseAdUnit adUnit, Map value, Object entity) {
        String slotId;//记录广告位id
        // Only PointEntitySigmob entities are changed. A null entity or any other type fails
        // instanceof and is left alone.
        if (entity instanceof PointEntitySigmob) {
            PointEntitySigmob pointEntity = (PointEntitySigmob) entity;
            switch (event) {
                case "vopen":
                    // A null ad unit uses the empty string as slot id, so all such calls share one
                    // counter.
                    slotId = adUnit == null ? "" : adUnit.getAdslot_id();
                    //插入show_count
                    pointEntity.getOptions().put("show_count", String.valueOf(ShowCountStore.getShowCount(slotId)));
                    ShowCountStore.increaseShowCount(slotId);
                    break;
                default:
                    break;
            }

            // Only a non-empty caller map reaches setOptions. This step runs after the show_count
            // put for vopen.
            if (CollectionUtils.isNotEmpty(value)) {
                pointEntity.setOptions(value);//添加额外字段
            }
        }
    }

    //-----------------------------------下面是上报的方法

    /**
     * 上报点事件
     */
    private static void sendAdEvent(String event,
                                    String click,
                                    BaseAdUnit adUnit,
                                    Map<String, String> ext) {
        // The lambda captures event, adUnit and ext, so whatever entity reportEvent passes in is
        // decorated with these same values.
        AdEventReporter.reportEvent(event, click, adUnit, entity -> trackEvent(event, adUnit, ext, entity));
    }

    /**
     * 下载开始
     *
     */
    public static void trackDownloadStart(String tid, String pkgName, String quickPkgName) {
        // Without a session for tid, or without an ad unit in it, nothing is reported and nothing
        // is cached.
        AdSession adSession = AchievementApi.getSession(tid);
        if (adSession != null) {
            BaseAdUnit adUnit = adSession.getAdUnit();
            if (adUnit != null) {
                HashMap<String, String> map = new HashMap<String, String>();
                // Values may be null when the caller lacked them, which HashMap accepts.
                map.put("tid",tid);
                map.put("pkgName",pkgName);
                map.put("quickPkgName",quickPkgName);
                AdStateReporter.report(adUnit, "download_start");
                sendAdEvent("download_start", "1", adUnit, map);
                // The ad unit is cached only for a bare file name. It is stored under the same
                // PathUtils.getCacheFile(pkgName) path that onPackageInstalled reads.
                if (TextUtils2.isNotEmpty(pkgName) && isSingleFileName(pkgName)) {
                    FileUtil.writeToCache(adUnit, PathUtils.getCacheFile((Object)pkgName).getAbsolutePath());
                }
            }
        }
    }

    /**
     * 名称只能是单个文件名，不能包含目录
     */
    private static boolean isSingleFileName(String name) {
        // "com.demo.app" passes. "a/b" and "a\b" fail the separator checks, and "." and ".." are
        // rejected by name. The final check requires File.getName to return the string unchanged.
        return !".".equals(name) && !"..".equals(name)
                && name.indexOf('/') < 0 && name.indexOf('\\') < 0
                && new File(name).getName().equals(name);
    }

    /**
     * 关闭广告
     */
    public static void trackAdClose(BaseAdUnit adUnit,
                                    Map<String, String> event) {
        AdStateReporter.report(adUnit, "ad_close");
        sendAdEvent("ad_close", null, adUnit, event);
    }
}
