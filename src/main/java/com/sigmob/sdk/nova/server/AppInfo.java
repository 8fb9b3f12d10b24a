/*
 * Plain holder for four public, mutable strings: package name, quick-app package name, tid and
 * type. toString prints each value quoted.
 */
package com.sigmob.sdk.nova.server;

/**
 * 应用信息
 */
public final class AppInfo {
    /**
     * 基本字段
     */
    public String pkgName;      // 包名
    public String quickPkgName; // QuickApp 包名
    public String tid;
    public String type;
    public AppInfo(String pkgName, String quickPkgName, String tid, String type) {
        this.pkgName = pkgName;
        this.quickPkgName = quickPkgName;
        this.tid = tid;
        this.type = type;
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "pkgName='" + pkgName + '\'' +
                ", quickPkgName='" + quickPkgName + '\'' +
                ", tid='" + tid + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
