/*
 * Observer of a lifecycle owner's resume, pause and destroy events that keeps a public paused
 * flag.
 */
package com.zeus.gmc.sdk.mobileads.columbus.ad.mraid.custom;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zeus.gmc.sdk.mobileads.columbus.ad.mraid.CustomJavascriptCommand;

/**
 * 监听生命周期的 WebView 辅助类
 */
public class LifecycleAwareWebViewHelper implements DefaultLifecycleObserver {
    /**
     * Public, so other code can set it; within this class only onPause writes it, and it only
     * writes false.
     */
    public boolean paused;

    @Override
    public final void onResume(final LifecycleOwner owner) {
        throw null;
    }

    @Override
    public final void onPause(final LifecycleOwner owner) {
        if (paused) {
            paused = false;
        }
        CustomJavascriptCommand command = CustomJavascriptCommand.MI_ON_APP_PAUSED;
        throw null;
    }

    @Override
    public final void onDestroy(final LifecycleOwner owner) {
        throw null;
    }
}
