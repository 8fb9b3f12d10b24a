// Stand-in for the ad SDK's swipe/tap action of its swipe views: records where the finger went down and
// whether touch is on, and hands an action to its listener.
package cn.evvitra.ad.inland.base;

import android.view.MotionEvent;
import android.view.View;

public class ShakeAction implements View.OnTouchListener {
    public interface ActionListener {
        void onAction(String source, float[] position);
    }

    public boolean touchEnabled = true;
    public ActionListener clickListener;
    public String clickSource;
    public final float[] clickPosition = new float[2];

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            clickPosition[0] = event.getRawX();
            clickPosition[1] = event.getRawY();
        }
        return false;
    }
}
