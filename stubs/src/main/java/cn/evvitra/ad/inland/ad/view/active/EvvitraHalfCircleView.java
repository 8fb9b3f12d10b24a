// Stand-in for the ad SDK's half-circle "tap to see more" area at the foot of a splash: records where it
// was touched and hands taps to its listener.
package cn.evvitra.ad.inland.ad.view.active;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.evvitra.ad.inland.base.ClickInfo;
import cn.evvitra.ad.inland.base.TouchDataProvider;

public class EvvitraHalfCircleView extends View {
    private ClickInfo touches;

    public EvvitraHalfCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchDataUtils(ClickInfo touches) {
        this.touches = touches;
    }

    public void settingEvvitraViewTouch(TouchDataProvider provider) {
        if (provider instanceof ClickInfo) touches = (ClickInfo) provider;
    }

    public void setListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touches != null) touches.record(event);
        return super.onTouchEvent(event);
    }
}
