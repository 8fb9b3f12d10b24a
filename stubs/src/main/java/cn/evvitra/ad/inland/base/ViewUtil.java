// Stand-in for the ad SDK's view helper: takes a view out of its parent before it is added elsewhere.
package cn.evvitra.ad.inland.base;

import android.view.View;
import android.view.ViewGroup;

public final class ViewUtil {
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public static void detachFromParent(View view) {
        removeFromParent(view);
    }
}
