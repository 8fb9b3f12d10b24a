// Stand-in for the ad SDK's splash content view: a plain frame that leaves its parent when cancelled.
package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdContentView extends FrameLayout {
    public AdContentView(Context context) {
        super(context);
    }

    public void cancel() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }
}
