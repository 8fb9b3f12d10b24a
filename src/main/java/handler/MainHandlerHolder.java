/*
 * Shares one Handler bound to the main looper for posting.
 */
package handler;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
