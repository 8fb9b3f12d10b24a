/*
 * Base activity that turns on edge-to-edge display on creation and catches the
 * IllegalStateException that setRequestedOrientation can throw, logging it as a warning instead.
 * Because the override is final, subclasses cannot skip this guard.
 */
package com.zeus.gmc.sdk.mobileads.columbus.ad.base;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import db.AdLogger;

/**
 * Base Activity for common global logic processing
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
    }

    @Override
    public final void setRequestedOrientation(final int requestedOrientation) {
        try {
            super.setRequestedOrientation(requestedOrientation);
        } catch (final IllegalStateException e) {
            AdLogger.warn("BaseActivity", "setRequestedOrientation blocked on translucent activity, ignored", e);
        }
    }
}
