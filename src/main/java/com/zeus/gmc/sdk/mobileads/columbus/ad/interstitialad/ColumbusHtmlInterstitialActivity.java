/*
 * Full-screen activity that hosts an HTML interstitial. onCreate copies the intent extras into
 * AdExtrasViewModel, then shows either an InterstitialDialogFragment wrapping the content fragment
 * or an HtmlInterstitialFragment placed in fragment_container. It then applies the orientation
 * from the creative-orientation extra. AdLogger.attach in onCreate is paired with detach in
 * onDestroy. The back key steps back through the fragment's web view history when that history
 * exists.
 */
package com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zeus.gmc.sdk.mobileads.columbus.R;
import com.zeus.gmc.sdk.mobileads.columbus.ad.base.BaseActivity;
import com.zeus.gmc.sdk.mobileads.columbus.internal.interstitial.HtmlInterstitialFragment;
import com.zeus.gmc.sdk.mobileads.columbus.internal.interstitial.HtmlInterstitialContentFragment;
import com.zeus.gmc.sdk.mobileads.columbus.internal.interstitial.InterstitialDialogFragment;
import com.zeus.gmc.sdk.mobileads.columbus.internal.viewmodel.AdExtrasViewModel;

import log.AdLogger;

import java.io.Serializable;

/**
 * HTML interstitial activity
 */
public class ColumbusHtmlInterstitialActivity extends BaseActivity {

    /**
     * Interstitial ad fragment
     */
    public HtmlInterstitialFragment interstitialFragment;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.columbus_html_interstitial_activity);
        //隐藏虚拟按键并不会留出状态栏的位置
        window.getDecorView().setSystemUiVisibility(4102);
        AdLogger.attach(this);
        // Any exception from the view model or fragment setup clears interstitialFragment and
        // finishes the activity.
        try {
            final AdExtrasViewModel viewModel =
                    new ViewModelProvider(this).get(AdExtrasViewModel.class);
            viewModel.readFromIntent(getIntent());
            // On the dialog path interstitialFragment stays null, so onKeyDown gives the back key
            // its default handling.
            if (viewModel.showUseDialog) {
                final HtmlInterstitialContentFragment contentFragment = new HtmlInterstitialContentFragment();
                final Bundle arguments = new Bundle();
                contentFragment.setArguments(arguments);
                final InterstitialDialogFragment dialogFragment = new InterstitialDialogFragment();
                dialogFragment.contentFragment = contentFragment;
                dialogFragment.show(getSupportFragmentManager(), "dialog");
            } else {
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                final Fragment fragment = new HtmlInterstitialFragment();
                final Bundle arguments = new Bundle();
                fragment.setArguments(arguments);
                transaction.replace(R.id.fragment_container, fragment);
                // Unlike commit, this does not throw when the activity's state has already been
                // saved.
                transaction.commitAllowingStateLoss();
                // Kept so that onKeyDown can reach the fragment's web view.
                interstitialFragment = (HtmlInterstitialFragment) fragment;
            }
        } catch (final Exception e) {
            e.getMessage();
            interstitialFragment = null;
            finish();
        }
        // A missing extra or a value that is not a CreativeOrientation falls back to UNDEFINED;
        // this step also runs after the catch branch has called finish.
        final Serializable orientation = getIntent().getSerializableExtra("creative-orientation");
        AdLogger.applyOrientation(this, orientation instanceof CreativeOrientation
                ? (CreativeOrientation) orientation : CreativeOrientation.UNDEFINED);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AdLogger.detach(this);
    }

    /**
     * Back key navigates back in the web view when possible.
     */
    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Other keys, and the back key when there is no fragment, go to the default handling.
        if (interstitialFragment != null && keyCode == KeyEvent.KEYCODE_BACK) {
            WebView webView = interstitialFragment.webView;
            if (webView != null && webView.canGoBack()) {
                interstitialFragment.webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
