// Stand-in for the ad SDK's material view that knows its source's size, so a layout can keep its aspect ratio.
package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.widget.FrameLayout;

public class AspectRatioView extends FrameLayout {
    public int sourceWidth, sourceHeight;

    public AspectRatioView(Context context) {
        super(context);
    }
}
