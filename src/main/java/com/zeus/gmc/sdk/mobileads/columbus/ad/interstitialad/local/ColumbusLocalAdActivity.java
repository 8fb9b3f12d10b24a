/*
 * Full-screen activity that copies its intent extras into a LocalAdViewModel, locks the screen
 * orientation, sets the local interstitial layout, and then finishes at once.
 */
package com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad.local;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.zeus.gmc.sdk.mobileads.columbus.R;
import com.zeus.gmc.sdk.mobileads.columbus.ad.base.BaseActivity;
import com.zeus.gmc.sdk.mobileads.columbus.internal.local.LocalAdViewModel;

/**
 * 全屏 Activity：读取 Intent 参数、设置屏幕方向后结束。
 */
public class ColumbusLocalAdActivity extends BaseActivity {

    /**
     * 适用于 Activity 的 ViewModel
     */
    public LocalAdViewModel viewModel;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LocalAdViewModel model =
                new ViewModelProvider(this).get(LocalAdViewModel.class);
        viewModel = model;
        final Intent intent = getIntent();
        if (intent.hasExtra("broadcastIdentifier")) {
            // When the extra is present but not a long, the default of -1 is stored; when it is
            // absent, the value is null.
            model.broadcastIdentifier = intent.getLongExtra("broadcastIdentifier", -1L);
        } else {
            model.broadcastIdentifier = null;
        }
        model.showUseDialog = intent.getBooleanExtra("show_use_dialog", false);
        final int orientation = getResources().getConfiguration().orientation;
        final int rotation = getWindowManager().getDefaultDisplay().getRotation();
        // The screen stays portrait unless it is already landscape and no dialog is requested; for
        // example, landscape at ROTATION_270 with show_use_dialog false gives REVERSE_LANDSCAPE.
        if (orientation != Configuration.ORIENTATION_LANDSCAPE || viewModel.showUseDialog) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (rotation == Surface.ROTATION_270) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.columbus_local_interstitial_activity);
        viewModel.getClass();
        finish();
    }
}
