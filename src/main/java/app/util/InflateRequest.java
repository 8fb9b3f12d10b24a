/*
 * Mutable holder for one inflation job: its inflater, callback argument, layout resource id and
 * resulting view.
 */
package app.util;

import android.view.View;

import com.zeus.gmc.sdk.mobileads.columbus.internal.eventhub.EventHub;

import reward.style.AdCtaView;

public abstract class InflateRequest {
    public EventHub inflater;
    public AdCtaView callback;
    public int resId;
    public View view;
}
