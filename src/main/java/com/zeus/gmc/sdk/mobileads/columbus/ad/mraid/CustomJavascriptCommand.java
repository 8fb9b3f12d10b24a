/*
 * Names of JavaScript functions and events that extend MRAID, each constant carrying its script
 * string. toString returns that string instead of the constant name, so concatenating a constant
 * into script text yields, for example, mi_onBackPressed.
 */
package com.zeus.gmc.sdk.mobileads.columbus.ad.mraid;

import androidx.annotation.NonNull;

/**
 * 自定义用于扩展 MRAID 规范的函数列表
 */
public enum CustomJavascriptCommand {
    DOCUMENT_HAS_FOCUS("document.hasFocus"),

    MI_MUTE_SWITCH_ON("mi_muteSwitchOn"),

    MI_MUTE_SWITCH_OFF("mi_muteSwitchOff"),

    MI_ON_AD_VIEW_RENDERED("mi_onAdViewRendered"),
    MI_ON_CLOSE_TAPPED("mi_onCloseTapped"),
    MI_ON_POSTSTITIAL_SHOW("mi_onPoststitialShow"),
    MI_ON_APP_PAUSED("mi_onAppPaused"),
    MI_ON_APP_RESUMED("mi_onAppResumed"),
    MI_ON_WINDOW_FOCUS_GAINED("mi_onWindowFocusGained"),
    MI_ON_WINDOW_FOCUS_LOST("mi_onWindowFocusLost"),
    MI_ON_BACK_PRESSED("mi_onBackPressed");

    @NonNull
    private final String mJavascriptString;

    CustomJavascriptCommand(@NonNull String javascriptString) {
        this.mJavascriptString = javascriptString;
    }

    @NonNull
    public String getJavascriptString() {
        return mJavascriptString;
    }

    @NonNull
    @Override
    public String toString() {
        return getJavascriptString();
    }
}
