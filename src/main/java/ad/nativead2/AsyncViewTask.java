/*
 * Captures the arguments of a deferred view-binding call and replays them when run, so a bridge
 * can hand binding to ThreadUtils.post instead of doing it inline. The mode picks the target: 0
 * calls NativeAdBridge.bindView, and any other value calls NativeAdWrapper.bindAdViews. Both
 * branches pass the callback through a_2.d before binding.
 */
package ad.nativead2;

import android.app.Activity;
import android.view.ViewGroup;

import bridge.BaseAdBridge;
import convert.CallbackFactory;

import java.util.List;
import java.util.function.Function;

public final class AsyncViewTask implements Runnable {
    public final BaseAdBridge target;
    public final Activity activity;
    public final ViewGroup container;
    public final List views;
    public final List clickViews;
    public final Object function;

    /**
     * Chooses the branch in run(). target must be of the class that branch casts to, or the cast
     * throws ClassCastException.
     */
    public final int mode;

    public AsyncViewTask(BaseAdBridge target, Activity activity, ViewGroup container, List views, List clickViews, Object function, int mode) {
        this.mode = mode;
        this.target = target;
        this.activity = activity;
        this.container = container;
        this.views = views;
        this.clickViews = clickViews;
        this.function = function;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // In mode 0 the callback must already be a Function, because it is cast here
                // rather than converted through CallbackFactory.
                NativeAdBridge.class.cast(target).bindView(activity, container, views, clickViews, com.ot.pubsub.g.a_2.d(Function.class.cast(function)));
                break;
            default:
                NativeAdWrapper.class.cast(target).bindAdViews(activity, container, views, clickViews, com.ot.pubsub.g.a_2.d(CallbackFactory.toFunction(function)));
                break;
        }
    }
}
