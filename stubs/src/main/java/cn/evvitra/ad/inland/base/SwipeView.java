// Stand-in for the ad SDK's swipe prompt: a frame whose inner view takes the swipe.
package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SwipeView extends FrameLayout {
    private final TextView baseSwipeView;

    public SwipeView(Context context, String text) {
        super(context);
        baseSwipeView = new TextView(context);
        baseSwipeView.setText(text);
        addView(baseSwipeView);
    }

    public View getBaseSwipeView() {
        return baseSwipeView;
    }
}
