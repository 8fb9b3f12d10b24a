// Stand-in for the ad SDK's splash content view: a plain frame.
package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.widget.FrameLayout;

public class AdContentView extends FrameLayout {
    public AdContentView(Context context) {
        super(context);
    }
}
