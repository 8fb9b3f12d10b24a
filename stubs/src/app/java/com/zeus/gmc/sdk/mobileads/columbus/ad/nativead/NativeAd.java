// Stand-in for the Columbus ad SDK's native ad (it extends the SDK's own base class, which is in
// src/main/java, so this folder compiles with the app): loadAd() serves a plain ad at once (title
// "AD", a body and an "Open" call to action), which stays valid for an hour.
package com.zeus.gmc.sdk.mobileads.columbus.ad.nativead;

import android.content.Context;

import java.util.List;

import app.ad.nativead.AchievementApi;
import app.ad.nativead.BaseNativeAd;

public class NativeAd extends BaseNativeAd {
    static final long VALID_MILLIS = 3_600_000L;
    private boolean loaded;
    private long loadedAt;
    private List category;

    public NativeAd(Context context, String tagId) {
        super(context, tagId);
    }

    public void setAdEventListener(AchievementApi listener) {
        this.adListenerRef = listener;
    }

    public void loadAd() {
        loaded = true;
        loadedAt = System.currentTimeMillis();
    }

    public boolean hasExpired() {
        return loaded && System.currentTimeMillis() - loadedAt > VALID_MILLIS;
    }

    /** Forgets the views registered for clicks. */
    public void unregisterView() {
        adSubViews.clear();
        clickViewMap.clear();
    }

    public void destroy() {
        unregisterView();
        loaded = false;
    }

    public String getAdTitle() {
        return loaded ? "AD" : null;
    }

    public String getAdBody() {
        return loaded ? "A plain ad" : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Open" : null;
    }

    public double getMo() {
        return 0.0;
    }

    public double getSmo() {
        return 0.0;
    }

    @Override
    public String getAdTagId() {
        return tagId;
    }

    @Override
    public String getDownloadPackageName() {
        return appPackage;
    }

    @Override
    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public boolean isVideoAd() {
        return false;
    }

    @Override
    public void setAdCategory(List list) {
        this.category = list;
    }
}
