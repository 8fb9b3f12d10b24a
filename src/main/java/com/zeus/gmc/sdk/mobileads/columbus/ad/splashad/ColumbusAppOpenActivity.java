/*
 * Full-screen, portrait-locked activity that gives app open ads a container to render into.
 * onCreate hides the title and action bar, sets the fullscreen flag, enables edge-to-edge display,
 * inflates the splash layout and looks up splash_ad_container. onDestroy destroys any renderer
 * that has been set, and every window focus change reapplies the immersive system UI flags.
 */
package com.zeus.gmc.sdk.mobileads.columbus.ad.splashad;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;

import app.splash.SplashAdContainer;

import com.zeus.gmc.sdk.mobileads.columbus.R;
import com.zeus.gmc.sdk.mobileads.columbus.ad.base.BaseActivity;

/**
 * Used to display app open ads
 */
public class ColumbusAppOpenActivity extends BaseActivity implements SplashAdContainer {

    /**
     * To be displayed on the page's ad layout container
     * @see SplashAdRenderer
     */
    public ViewGroup splashContainer;

    /**
     * Renderer of the ad shown on the page
     */
    public SplashAdRenderer splashRenderer;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //Edge-to-edge 适配,沉浸式显示
        EdgeToEdge.enable(this);
        // This goes through BaseActivity's guarded override, so a rejected orientation request is
        // logged and does not crash.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.setContentView(R.layout.columbus_activity_splash);
        // Looked up after setContentView; until onCreate has run, splashContainer is null.
        splashContainer = findViewById(R.id.splash_ad_container);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (splashRenderer != null) {
            splashRenderer.destroy();
            // Clearing the field means a renderer is never destroyed twice.
            splashRenderer = null;
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on every focus change, whether gained or lost, so the flags are set again
        // after another window has taken focus.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
