// Stand-in for Sigmob's SdkContext: the application context the SDK was started with.
package com.sigmob.sdk;

import android.content.Context;

public final class SdkContext {
    private static Context context;

    public static void setContext(Context c) { context = c == null ? null : c.getApplicationContext(); }

    public static Context getContext() { return context; }
}
