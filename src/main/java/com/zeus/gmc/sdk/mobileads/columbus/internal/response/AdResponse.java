/*
 * Serializable holder for one ad response: status, position, timestamp, ids, text, URLs, size,
 * deep link, CTA text, a JSON extras object and a string map. Both constructors set every field to
 * its zero or null default. No member of the class changes a field afterwards, so each getter
 * returns those defaults whatever builder or config was passed. Fields have getters only.
 */
package com.zeus.gmc.sdk.mobileads.columbus.internal.response;

import ads.AchievementApi;
import ads.AdsRuntimeConfig;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

public class AdResponse implements Serializable {

    private int status;
    private int position;
    private long timestamp;
    private String adId;
    private String title;
    private String url;
    private String thumbnailUrl;
    private String clickUrl;
    private String landingUrl;
    private String sourceName;
    private String creativeId;
    /**
     * getExtras hands out this same JSONObject, so a caller that edits it changes this response's
     * extras as well.
     */
    private JSONObject extras;
    private String subtitle;
    private String message;
    private int width;
    private int height;
    private String deepLink;
    private String ctaText;
    /**
     * getParams returns this map itself, so edits by a caller are seen by every other holder of
     * this response.
     */
    private Map<String, String> params;

    /**
     * Reached only through the public two-argument constructor. The builder argument is not read;
     * each field gets its type's default.
     */
    private AdResponse(AchievementApi builder) {
        this.status = 0;
        this.position = 0;
        this.timestamp = 0L;
        this.adId = null;
        this.title = null;
        this.url = null;
        this.thumbnailUrl = null;
        this.clickUrl = null;
        this.landingUrl = null;
        this.sourceName = null;
        this.creativeId = null;
        this.extras = null;
        this.subtitle = null;
        this.message = null;
        this.width = 0;
        this.height = 0;
        this.deepLink = null;
        this.ctaText = null;
        this.params = null;
    }

    /**
     * The config argument is not read; all setup is done by the private constructor.
     */
    public AdResponse(AchievementApi builder, AdsRuntimeConfig config) {
        this(builder);
    }

    public int getPosition() {
        return position;
    }

    public String getAdId() {
        return adId;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public int getHeight() {
        return height;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getStatus() {
        return status;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }
}
