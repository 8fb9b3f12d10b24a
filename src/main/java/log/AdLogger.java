package log;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad.CreativeOrientation;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the interstitial activities that are showing, and locks one to its creative's orientation.
 */
public final class AdLogger {
    /** The interstitial activities between attach and detach. */
    public static final Set<Activity> showing = Collections.newSetFromMap(new WeakHashMap<>());

    private AdLogger() {
    }

    /**
     * attach and detach lock on the class; an activity left in the set drops out once it is
     * garbage collected, as the set holds it weakly.
     */
    public static synchronized void attach(Activity activity) {
        showing.add(activity);
    }

    public static synchronized void detach(Activity activity) {
        showing.remove(activity);
    }

    /** A portrait or landscape creative fixes the activity's orientation; an undefined one leaves it free. */
    public static void applyOrientation(Activity activity, CreativeOrientation orientation) {
        // Any value other than PORTRAIT or LANDSCAPE unlocks the orientation; a null orientation
        // throws here.
        switch (orientation) {
            case PORTRAIT:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case LANDSCAPE:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
