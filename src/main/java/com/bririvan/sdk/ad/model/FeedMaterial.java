/*
 * Plain data holder for a native feed ad's creative as exposed through DMFeedMaterial: text, image
 * URLs, logo, the details of a promoted app, size and video duration. Every getter returns its
 * field as stored, except the image list, which is never null from its getter. Every setter
 * overwrites a single field with no checks. Strings start empty, numbers start at 0, the action
 * type starts at 1 and the image list starts as null.
 */
package com.bririvan.sdk.ad.model;

import com.bririvan.sdk.platform.interfaces.nativead.DMFeedMaterial;

import java.util.ArrayList;
import java.util.List;

/**
 * No member here reads any other field, so keeping the fields consistent with each other is up to
 * the code that fills them.
 */
public class FeedMaterial implements DMFeedMaterial {
    /**
     * 广告物料类型
     */
    public int materialType = 0;
    /**
     * 广告物料的交互类型
     */
    public int actionType = 1;

    public String title = "";

    public String desc = "";

    //广告副标题（推荐语）
    public String adWords = "";

    /**
     * 广告来源
     */
    public String adSource = "";

    /**
     * 图片素材列表
     */
    public List<String> imgUrlList;

    /**
     * 广告Logo图标Url
     */
    public String adLogoUrl = "";

    //下载类广告start--------------------------------------------------------------------------
    public String appName = "";

    /**
     * This field and those below it through appIntroductionUrl stay empty, or 0 for appSize,
     * unless a setter fills them.
     */
    public String appPackageName = "";

    public String appVersion = "";

    public String appDeveloper = "";

    /**
     * No unit is fixed or checked here; the value is passed through as given.
     */
    public long appSize = 0;

    public String appPrivacyUrl = "";

    public String appPermissionUrl = "";

    public String appIntroductionUrl = "";
    //下载类广告end--------------------------------------------------------------------------

    public int width = 0, height = 0;

    /**
     * Like width and height above, this stays 0 unless its setter is called, so 0 cannot be told
     * apart from "not set".
     */
    public int videoDuration = 0;

    @Override
    public int getAdActionType() {
        // Returns 1 when setActionType was never called, since that is the field's starting value,
        // not 0.
        return actionType;
    }

    @Override
    public String getAdLogoUrl() {
        return adLogoUrl;
    }

    @Override
    public String getAdSource() {
        return adSource;
    }

    @Override
    public String getAdWords() {
        return adWords;
    }

    @Override
    public String getAppDeveloper() {
        return appDeveloper;
    }

    @Override
    public String getAppIntroductionUrl() {
        return appIntroductionUrl;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getAppPackageName() {
        return appPackageName;
    }

    @Override
    public String getAppPermissionUrl() {
        return appPermissionUrl;
    }

    @Override
    public String getAppPrivacyUrl() {
        return appPrivacyUrl;
    }

    @Override
    public long getAppSize() {
        return appSize;
    }

    @Override
    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public List<String> getImgUrlList() {
        // A null list is replaced by a new empty list on each call, so callers need no null check.
        // Anything they add to that list is not kept in this object.
        return imgUrlList != null ? imgUrlList : new ArrayList<>();
    }

    @Override
    public int getMaterialType() {
        return materialType;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getVideoDuration() {
        return videoDuration;
    }

    @Override
    public int getWidth() {
        return width;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public void setAppDeveloper(String appDeveloper) {
        this.appDeveloper = appDeveloper;
    }

    public void setAppIntroductionUrl(String appIntroductionUrl) {
        this.appIntroductionUrl = appIntroductionUrl;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        // Stores the given list object itself, so later changes to it by the caller show through
        // getImgUrlList. Passing null brings back the empty-list behaviour of the getter.
        this.imgUrlList = imgUrlList;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setAdWords(String adWords) {
        this.adWords = adWords;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setAdLogoUrl(String adLogoUrl) {
        this.adLogoUrl = adLogoUrl;
    }

    public void setAppSize(long appSize) {
        this.appSize = appSize;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setAppPermissionUrl(String appPermissionUrl) {
        this.appPermissionUrl = appPermissionUrl;
    }

    public void setAppPrivacyUrl(String appPrivacyUrl) {
        this.appPrivacyUrl = appPrivacyUrl;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // The image list is printed as stored, so an unset list shows as null here even though
        // getImgUrlList returns an empty list.
        return "FeedMaterial{" +
                "materialType=" + materialType +
                ", actionType=" + actionType +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", adWords='" + adWords + '\'' +
                ", adSource='" + adSource + '\'' +
                ", imgUrlList=" + imgUrlList +
                ", adLogoUrl='" + adLogoUrl + '\'' +
                ", appName='" + appName + '\'' +
                ", appPackageName='" + appPackageName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", appDeveloper='" + appDeveloper + '\'' +
                ", appSize=" + appSize +
                ", appPrivacyUrl='" + appPrivacyUrl + '\'' +
                ", appPermissionUrl='" + appPermissionUrl + '\'' +
                ", appIntroductionUrl='" + appIntroductionUrl + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", videoDuration=" + videoDuration +
                '}';
    }
}
