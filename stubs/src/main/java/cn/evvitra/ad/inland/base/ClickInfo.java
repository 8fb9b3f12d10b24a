// Stand-in for the ad SDK's touch recorder: where a finger went down and up on a view, for the click
// macros; it can also watch the view and run a task once the view has shown on screen for a while.
package cn.evvitra.ad.inland.base;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomAdData;

public class ClickInfo implements TouchDataProvider {
    public float downX = -999, downY = -999, upX = -999, upY = -999;
    private View view, tracked;
    private ViewTreeObserver.OnPreDrawListener tracker;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ClickInfo() {
    }

    public ClickInfo(View view) {
        this.view = view;
        view.setOnTouchListener((v, event) -> {
            record(event);
            return false;
        });
    }

    public void record(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            upX = event.getX();
            upY = event.getY();
        }
    }

    /** Runs task once the view has been on screen for the setting's duration (dui, in ms). */
    public void startTracking(View view, EvvitraCustomAdData.SeatbidBean.BidBean.McBean.CsBean setting, Runnable task) {
        release();
        tracked = view;
        long delay = setting == null ? 0 : (long) setting.getDui();
        tracker = () -> {
            if (tracked != null && tracked.getGlobalVisibleRect(new Rect())) {
                tracked.getViewTreeObserver().removeOnPreDrawListener(tracker);
                handler.postDelayed(task, delay);
            }
            return true;
        };
        view.getViewTreeObserver().addOnPreDrawListener(tracker);
    }

    public void release() {
        if (tracked != null && tracker != null) tracked.getViewTreeObserver().removeOnPreDrawListener(tracker);
        handler.removeCallbacksAndMessages(null);
        tracked = null;
        tracker = null;
    }
}
