/*
 * Image view that shows an ad's privacy icon and, when tapped, opens XTranspantActivity with the
 * ad's fields and localized labels. bindAd stores the ad data and callback that the click listener
 * later reads, picks the icon drawable, and sets visibility from the region and from which ad
 * fields are filled. Taps before any bindAd do nothing because adData is still null. As a
 * PrivacyViewProvider it offers itself as the icon and has no token text view.
 */
package com.zeus.gmc.sdk.mobileads.columbus.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.PrivacyCallback;

import com.google.common.reflect.y;
import com.zeus.gmc.sdk.mobileads.columbus.R;

import ads.dynamic.AdDelegate;

import privacy.PrivacyViewProvider;

import com.xiaomi.xout.XTranspantActivity;

import constants.ConstantsHolder;

/**
 * Privacy icon of an ad. Whether it is shown depends on the bound ad data
 * and, for the "RU" country code, on additional ad fields.
 */
public class PrivacyIconView extends ImageView implements PrivacyViewProvider {

    /**
     * Ad item
     * @see #bindAd(y, boolean, boolean, PrivacyCallback)
     */
    public y adData;

    /**
     * Callback
     */
    public PrivacyCallback privacyCallback;

    /**
     * Generic privacy icon logic
     */
    public final AdDelegate privacyHelper;

    public PrivacyIconView(@NonNull final Context context) {
        this(context, null);
    }

    public PrivacyIconView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrivacyIconView(
            @NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        privacyHelper = new AdDelegate(this);
        setImageResource(R.drawable.columbus_token_icon);
        setScaleType(ScaleType.FIT_CENTER);
        // The listener reads adData and privacyCallback at tap time, so a later bindAd changes
        // what the next tap sends.
        setOnClickListener(view -> {
            if (adData != null) {
                // Only this label is formatted, with field b filled into the string's placeholder;
                // the other three labels are used as read.
                String format = String.format(getContext().getString(R.string.columbus_ad_choices_copy_token), (String) adData.b);
                String advertiserInfo = getContext().getString(R.string.columbus_ad_choices_advertiser_info);
                String privacyPolicy = getContext().getString(R.string.columbus_ad_choices_privacy_policy);
                String close = getContext().getString(R.string.columbus_ad_choices_close);
                Context viewContext = getContext();
                // With a null context no activity starts, but the callback is still stored below.
                if (viewContext != null) {
                    Intent intent = new Intent(viewContext, XTranspantActivity.class);
                    Bundle bundle = new Bundle();
                    // The receiving activity reads these keys.
                    bundle.putString("dialog_type", "privacy");
                    // Fields b, c_3 and d go out unchanged under the token, advertiser_info and
                    // privacy_policy keys, while text_disclaimer is always sent as null.
                    bundle.putString("token", (String) adData.b);
                    bundle.putString("advertiser_info", (String) adData.c_3);
                    bundle.putString("privacy_policy", (String) adData.d);
                    bundle.putString("text_token", format);
                    bundle.putString("text_advertiser_info", advertiserInfo);
                    bundle.putString("text_privacy_policy", privacyPolicy);
                    bundle.putString("text_close", close);
                    bundle.putString("text_disclaimer", null);
                    intent.putExtras(bundle);
                    // Lets startActivity work when the view's context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    viewContext.startActivity(intent);
                }
                // Stored statically so the opened activity can reach the callback.
                XTranspantActivity.R = privacyCallback;
            }
        });
    }

    /**
     * Bind ads
     *
     * @param adData            Ad data
     * @param isNativeAd        True to use the icon without background
     * @param isHiddenAreaFew   When the icon is hidden: true sets INVISIBLE, false sets GONE
     * @param privacyCallback   Privacy callback
     * @return True if the icon is shown
     */
    public final boolean bindAd(final y adData, final boolean isNativeAd,
            final boolean isHiddenAreaFew, final PrivacyCallback privacyCallback) {
        this.privacyCallback = privacyCallback;
        // adData must be non-null here, because the field reads below have no null check.
        this.adData = adData;
        // This only switches to the no-background drawable; passing false keeps whatever drawable
        // is already set.
        if (isNativeAd) {
            setImageResource(R.drawable.columbus_token_icon_no_bg);
        }
        final Context context = getContext();
        boolean isRegionRu = false;
        final String countryCode = ConstantsHolder.getRegion(context);
        // The RU match ignores case, and a null context or empty region leaves isRegionRu false.
        if (context != null && !TextUtils.isEmpty(countryCode)) {
            isRegionRu = "RU".equalsIgnoreCase(countryCode);
        }
        final String token = (String) adData.c_3;
        // Outside RU the icon shows only when field d is non-empty, while in RU it shows when any
        // of c_3, b or d is non-empty. For example, in RU with c_3 empty, b "x" and d empty, the
        // outer test passes, the inner test fails on b, and the method reaches VISIBLE and returns
        // true.
        if (!isRegionRu || TextUtils.isEmpty(token)) {
            final String email = (String) adData.b;
            if ((!isRegionRu || TextUtils.isEmpty(email)) && TextUtils.isEmpty((String) adData.d)) {
                // Both hidden paths return false; INVISIBLE keeps the icon's layout space, whereas
                // GONE gives it up.
                if (isHiddenAreaFew) {
                    setVisibility(INVISIBLE);
                    return false;
                }
                setVisibility(GONE);
                return false;
            }
        }
        setVisibility(VISIBLE);
        return true;
    }

    @Override
    @Nullable
    public ImageView getPrivacyIcon() {
        return this;
    }

    @Override
    @Nullable
    public TextView getPrivacyTokenTextView() {
        return null;
    }
}
