package app.util;

import android.view.View;

import com.zeus.gmc.sdk.mobileads.columbus.internal.eventhub.c2oicci2;

import reward.style.AdTaskRunner;

/**
 * Carries one inflation job between the background thread and the handler; view stays null when
 * background inflation fails.
 */
public abstract class InflateRequest {
    public c2oicci2 inflater;
    public AdTaskRunner callback;
    public int resId;
    public View view;
}
