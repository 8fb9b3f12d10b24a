package media.cache;

import android.content.Context;

/**
 * The ad-feedback ("xout") task an ad view leaves for the feedback activity: the ad view the user
 * reports and its context.
 */
public final class XoutTask {
    public final Object target;
    public final Context context;

    /**
     * Both references are kept as given; target is untyped, so any ad view class fits.
     */
    public XoutTask(Object target, Context context) {
        this.target = target;
        this.context = context;
    }
}
