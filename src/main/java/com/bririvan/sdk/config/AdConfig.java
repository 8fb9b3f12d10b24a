/*
 * Holds the ad configuration that MultiConfigManager fills from the server response: slot options,
 * package names, close-reason texts, target options and a market list. Every field is static, so
 * all AdConfig instances share one set of values, and a setter called on any instance changes what
 * every getter returns. Getters replace a null field with an empty collection. The app list and
 * close-reason map also fall back to built-in defaults when empty, so callers never receive null
 * from these getters.
 */
package com.bririvan.sdk.config;

import com.bririvan.sdk.common.proto.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdConfig {

    //广告位配置
    public static List<Config.MediaOption> mediaOptions = new ArrayList<>();
    //应用包名列表
    public static List<String> appList = new ArrayList<>();
    //dislikeMap 不喜欢文案配置
    public static Map<Integer, String> dislikeMap = new HashMap<>();

    //新通用配置
    public static List<Config.NewTargetOption> newTargetOptions = new ArrayList<>();
    //MarketList
    public static List<String> marketList = new ArrayList<>();

    public void setDislikeMap(Map<Integer, String> dislikeMap) {
        // Assigns the shared static map and keeps the map passed in rather than a copy, so
        // getDislikeMap will add its defaults into that same map if it is empty.
        this.dislikeMap = dislikeMap;
    }

    public List<String> getAppList() {
        if (appList == null) {
            appList = new ArrayList<>();
        }
        // When no package names were set, or an empty list was set, eleven built-in package names
        // are appended to the stored list itself, so later calls see them without refilling.
        if (appList.isEmpty()) {
            appList.add("com.taobao.taobao");//淘宝
            appList.add("com.jingdong.app.mall");//京东
            appList.add("com.sankuai.meituan");//美团
            appList.add("com.sankuai.meituan.takeoutnew");//美团外卖
            appList.add("com.sdu.didi.psnger");//滴滴出行
            appList.add("com.smile.gifmaker");//快手
            appList.add("com.kuaishou.nebula");//快手极速版
            appList.add("com.baidu.searchbox");//百度
            appList.add("com.eg.android.AlipayGphone");//支付宝
            appList.add("com.taobao.litetao");//淘宝特价版
            appList.add("com.taobao.live");//淘宝直播
        }
        return appList;
    }

    public Map<Integer, String> getDislikeReasons() {
        return getDislikeMap();
    }

    public Map<Integer, String> getDislikeMap() {
        if (dislikeMap == null) {
            dislikeMap = new HashMap<>();
        }
        // An empty map gets four default reasons keyed 101 to 104; a map set with any entries is
        // returned unchanged.
        if (dislikeMap.isEmpty()) {
            dislikeMap.put(101, "不感兴趣");
            dislikeMap.put(102, "已经看过了");
            dislikeMap.put(103, "广告质量差");
            dislikeMap.put(104, "屏蔽此类广告");
        }
        return dislikeMap;
    }

    public void setMediaOptions(List<Config.MediaOption> mediaOptions) {
        this.mediaOptions = mediaOptions;
    }

    public List<Config.NewTargetOption> getNewTargetOptions() {
        if (newTargetOptions == null) {
            newTargetOptions = new ArrayList<>();
        }
        return newTargetOptions;
    }

    /**
     * Returns the same list object as getMarketList, so changes made through either name are
     * visible through the other.
     */
    public List<String> getDeeplinkPrefixes() {
        return getMarketList();
    }

    public List<String> getMarketList() {
        if (marketList == null) {
            marketList = new ArrayList<>();
        }
        return marketList;
    }

    public void setNewTargetOptions(List<Config.NewTargetOption> options) {
        this.newTargetOptions = options;
    }

    public void setMarketList(List<String> marketList) {
        this.marketList = marketList;
    }

    public void setAppList(List<String> appList) {
        this.appList = appList;
    }

    public List<Config.MediaOption> getMediaOptions() {
        if (mediaOptions == null) {
            mediaOptions = new ArrayList<>();
        }
        return mediaOptions;
    }

    @Override
    public String toString() {
        return "AdConfig{" +
                "广告位配置= " + mediaOptions +
                ", appList= " + appList +
                ", dislikeMap= " + dislikeMap +
                ", 新通用配置= " + newTargetOptions +
                ", MarketList= " + marketList +
                '}';
    }
}
