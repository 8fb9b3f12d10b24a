// Stand-in for the ad SDK's rewarded video activity (its GroMore adapter uses the EvvitraRewardedVideoAd
// stand-in instead): holds its video view and keeps the clicks handed to it.
package cn.evvitra.ad.inland.ad.reward;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import cn.evvitra.ad.inland.ad.view.video.EvvitraBaseVideoView;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;

public class EvvitraRewardVideoActivity extends Activity {
    public EvvitraBaseVideoView videoView;
    public final List<EvvitraADClickType> clicks = new ArrayList<>();

    public static void handleClick(EvvitraRewardVideoActivity activity, EvvitraADClickType clickType) {
        if (activity != null) activity.clicks.add(clickType);
    }

    public static void onDetailClick(EvvitraRewardVideoActivity activity, EvvitraADClickType clickType) {
        handleClick(activity, clickType);
    }
}
