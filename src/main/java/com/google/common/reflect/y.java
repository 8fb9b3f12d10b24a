package com.google.common.reflect;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.task.AsyncCallback;

import com.zeus.gmc.sdk.mobileads.columbus.ad.splashad.SplashAdRenderer;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Merged holder (not Guava): untyped slots b, c_3 and d that each user fills with its own
 * parts (handler and callback, maps and a database helper, request pieces), and the pubsub
 * tracker's single-thread executor e_3.
 */
public final class y implements AsyncCallback {
    public static ThreadPoolExecutor e_3;
    public final int kind;
    public Object b;
    public Object c_3;
    public Object d;

    public y(int kind) {
        this.kind = kind;
    }

    /**
     * The boolean is ignored; this is the same as y(kind).
     */
    public y(int kind, boolean empty) {
        this.kind = kind;
    }

    /**
     * An async view task: the supplier d runs off the main thread, then the callback c_3 on the
     * main thread's handler b.
     */
    public y(Object d) {
        this.kind = 0;
        this.b = new Handler(Looper.getMainLooper());
        this.d = d;
    }

    public y(Object b, Object c, Object d) {
        this.kind = 0;
        this.b = b;
        this.c_3 = c;
        this.d = d;
    }

    /**
     * As a splash's layout callback (b the renderer, c_3 its ad layout, d the container): the ad
     * layout replaces what the container shows and the skip countdown starts.
     */
    @Override
    public void onSuccess() {
        // Needs d to be a ViewGroup, c_3 a View and b a SplashAdRenderer, or the casts throw.
        ViewGroup container = (ViewGroup) d;
        // Cleared first so the container shows only the ad layout; c_3 must have no parent, or
        // addView throws.
        container.removeAllViews();
        container.addView((View) c_3);
        ((SplashAdRenderer) b).pendingTask.start();
    }
}
