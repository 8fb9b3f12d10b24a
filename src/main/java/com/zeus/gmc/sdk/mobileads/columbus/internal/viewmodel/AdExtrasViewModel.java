/*
 * Copies an ad screen's launch Intent extras into public fields of a lifecycle ViewModel, so the
 * values outlive configuration changes of the owning screen. readFromIntent overwrites every field
 * on each call, and fields fall back to null, false or 0 when an extra is missing.
 */
package com.zeus.gmc.sdk.mobileads.columbus.internal.viewmodel;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

public class AdExtrasViewModel extends ViewModel {
    /**
     * Boxed so that null can mean the Intent had no broadcast id, apart from any real numeric id.
     */
    public Long broadcastId;
    public boolean hadCloseButton;
    public int adLabel;
    public String privacyToken;
    public String privacyUrl;
    public String adChoicesClickUrl;
    public String adSource;
    public boolean showUseDialog;
    public String htmlResponseBody;

    public final void readFromIntent(Intent intent) {
        if (intent.hasExtra("broadcastIdentifier")) {
            // hasExtra is checked first, so -1 comes back here only when the key exists but its
            // value is not a long.
            broadcastId = intent.getLongExtra("broadcastIdentifier", -1);
        } else {
            broadcastId = null;
        }

        hadCloseButton = intent.getBooleanExtra("had-close-button", false);
        adLabel = intent.getIntExtra("is_ad_label", 0);
        // String extras become null when missing, so readers must check these fields before use.
        privacyToken = intent.getStringExtra("privacy_token");
        privacyUrl = intent.getStringExtra("privacy_url");
        adChoicesClickUrl = intent.getStringExtra("ad_choices_click_url");
        adSource = intent.getStringExtra("ad_source");
        htmlResponseBody = intent.getStringExtra("html-response-body");
        showUseDialog = intent.getBooleanExtra("show_use_dialog", false);
    }
}
