// Stand-in for the ad SDK's rewarded video container, whose size fills the click macros.
package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.widget.FrameLayout;

public class AdContainerView2 extends FrameLayout {
    public AdContainerView2(Context context) {
        super(context);
    }
}
