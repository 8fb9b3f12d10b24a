/*
 * Gathers one ad request's settings through setters that return the same instance, so calls can be
 * chained, and getters that read them back. Fields left unset keep Java defaults: null ids and
 * extra, a 0 view size and false flags. rewardTime is the only field given a starting value, 30.
 */
package com.bririvan.sdk.common.config;

// One ad request's settings: the ad slot, the request and user ids, and how the ad view behaves.
public class DMAdConfig {
    private String codeId;
    private String requestId;
    private String userId;
    private String extra;
    /**
     * Stays 30 until setRewardTime replaces it; the setter takes any int without a range check.
     */
    private int rewardTime = 30;
    private float viewWidth;
    private float viewHeight;
    /**
     * All five behaviour flags start false, and interactionAdClickCloseDialog is the only one this
     * class lets a caller change.
     */
    private boolean interactionAdClickCloseDialog;
    private boolean closeDislikeDialog;
    private boolean closeNativeViewClick;
    private boolean useNewExposure;
    private boolean onViewRemoveNotDestroy;

    public String getCodeId() {
        return codeId;
    }

    /**
     * Each setter returns this, so a request reads as new
     * DMAdConfig().setCodeId(id).setRequestId(rid).
     */
    public DMAdConfig setCodeId(String codeId) {
        this.codeId = codeId;
        return this;
    }

    public String getRequestId() {
        return requestId;
    }

    public DMAdConfig setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Writes the same field that getUserId reads, although the two names differ.
     */
    public DMAdConfig setThirdUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Kept as the given string; this class does not parse it.
     */
    public DMAdConfig setExtraData(String extra) {
        this.extra = extra;
        return this;
    }

    public DMAdConfig setRewardTime(int rewardTime) {
        this.rewardTime = rewardTime;
        return this;
    }

    public float getViewWidth() {
        return viewWidth;
    }

    public float getViewHeight() {
        return viewHeight;
    }

    public boolean isInteractionAdClickCloseDialog() {
        return interactionAdClickCloseDialog;
    }

    public DMAdConfig setInteractionAdClickCloseDialog(boolean interactionAdClickCloseDialog) {
        this.interactionAdClickCloseDialog = interactionAdClickCloseDialog;
        return this;
    }

    public boolean isCloseDislikeDialog() {
        return closeDislikeDialog;
    }

    public boolean isCloseNativeViewClick() {
        return closeNativeViewClick;
    }

    public boolean getUseNewExposure() {
        return useNewExposure;
    }

    public boolean getOnViewRemoveNotDestroy() {
        return onViewRemoveNotDestroy;
    }
}
