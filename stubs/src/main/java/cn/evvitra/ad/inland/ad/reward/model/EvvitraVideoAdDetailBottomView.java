// Stand-in for the ad SDK's detail bar under a rewarded video: the activity its clicks go to.
package cn.evvitra.ad.inland.ad.reward.model;

import android.content.Context;
import android.widget.FrameLayout;

import cn.evvitra.ad.inland.base.ClickContext;

public class EvvitraVideoAdDetailBottomView extends FrameLayout {
    public ClickContext detailCallback;

    public EvvitraVideoAdDetailBottomView(Context context) {
        super(context);
    }
}
