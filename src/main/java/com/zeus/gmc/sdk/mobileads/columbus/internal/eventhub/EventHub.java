/*
 * Creates a Handler on the constructing thread's Looper that sends its messages to an
 * InflateHandlerCallback holding this hub, alongside a PrefixedLayoutInflater for the given
 * context and the shared AsyncInflateThread instance.
 */
package com.zeus.gmc.sdk.mobileads.columbus.internal.eventhub;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import app.util.AsyncInflateThread;
import app.util.InflateHandlerCallback;
import app.util.PrefixedLayoutInflater;

public final class EventHub {

    public final Handler handler;

    public final PrefixedLayoutInflater connectivity;

    public final AsyncInflateThread config;

    public EventHub(@NonNull Context context) {
        InflateHandlerCallback callback = new InflateHandlerCallback(this);
        connectivity = new PrefixedLayoutInflater(context);
        handler = new Handler(callback);
        config = AsyncInflateThread.INSTANCE;
    }
}
