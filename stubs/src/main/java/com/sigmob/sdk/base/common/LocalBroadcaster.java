// Stand-in for Sigmob's local broadcaster: sends an app-internal broadcast.
package com.sigmob.sdk.base.common;

import android.content.Context;
import android.content.Intent;

/**
 * Sends each intent as a broadcast limited to the app's own package.
 */
public final class LocalBroadcaster {
    private final Context context;

    private LocalBroadcaster(Context context) { this.context = context; }

    public static LocalBroadcaster getInstance(Context context) { return new LocalBroadcaster(context.getApplicationContext()); }

    public void sendBroadcast(Intent intent) { context.sendBroadcast(intent.setPackage(context.getPackageName())); }
}
