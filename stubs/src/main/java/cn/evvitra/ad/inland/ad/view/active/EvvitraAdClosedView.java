// Stand-in for the ad SDK's close button on a splash: its text, and what a tap on it does.
package cn.evvitra.ad.inland.ad.view.active;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EvvitraAdClosedView extends TextView {
    public EvvitraAdClosedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(String text, boolean visible, OnClickListener listener) {
        setText(text);
        setVisibility(visible ? VISIBLE : GONE);
        setOnClickListener(listener);
    }
}
