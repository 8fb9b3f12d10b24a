// Stand-in for the ad SDK's action button: shows the action's text, or the download's progress.
package cn.evvitra.ad.inland.ad.view.active;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EvvitraDownloadProgressBar extends TextView {
    public boolean shakeStyle;

    public EvvitraDownloadProgressBar(Context context) {
        super(context);
    }

    public EvvitraDownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShakeStyle(String text, boolean shake) {
        shakeStyle = shake;
        setText(text);
    }

    public void setProgress(int progress) {
        setText(progress + "%");
    }
}
