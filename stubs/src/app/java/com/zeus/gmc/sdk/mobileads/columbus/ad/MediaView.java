// Stand-in for the Columbus ad SDK's media view: it shows the bound ad's media as a plain grey
// panel with the word "AD".
package com.zeus.gmc.sdk.mobileads.columbus.ad;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zeus.gmc.sdk.mobileads.columbus.ad.nativead.NativeAd;

public class MediaView extends FrameLayout {
    public NativeAd nativeAd;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
        removeAllViews();
        TextView media = new TextView(getContext());
        media.setText("AD");
        media.setGravity(Gravity.CENTER);
        media.setBackgroundColor(Color.LTGRAY);
        addView(media, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The view's context. */
    public static Context a(MediaView view) {
        return view.getContext();
    }

    /** A view showing the given drawable, centred. */
    public static View b(MediaView view, int drawableRes) {
        ImageView image = new ImageView(view.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER);
        image.setImageResource(drawableRes);
        return image;
    }
}
