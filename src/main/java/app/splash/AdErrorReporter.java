/*
 * Exposes DEFAULT_CODE, which is fixed at 0, and SplashCountdownTimer reads it when a mode 0
 * countdown finishes.
 */
package app.splash;

import android.text.TextUtils;

public final class AdErrorReporter {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
        new AdErrorReporter("Get AD timeout");
        new AdErrorReporter("View error");
        new AdErrorReporter("Activity error");
    }

    public AdErrorReporter(String customMessage) {
        TextUtils.isEmpty(customMessage);
    }
}
