// Stand-in for the ad SDK's image material view: the ad's image, downloaded into an ImageView (a grey
// placeholder until it loads), with the image's size.
package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.evvitra.ad.inland.base.network.ImageCallback;
import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.data.EvvitraImageSuccessData;

public class DrawImageLayout extends FrameLayout {
    public int imageWidth, imageHeight;
    private ImageView image;

    public DrawImageLayout(Context context, String imageUrl, int imageWidth, int imageHeight) {
        super(context);
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.LTGRAY);
        addView(image, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        HttpRequestUtil.downloadBitmap(image, imageUrl, new ImageCallback() {
            @Override
            public void onFail(EvvitraAdBaseError error) {
            }

            @Override
            public void onSuccess(EvvitraImageSuccessData data) {
                DrawImageLayout.this.imageWidth = data.bitmap.getWidth();
                DrawImageLayout.this.imageHeight = data.bitmap.getHeight();
            }
        });
    }

    public void destroy() {
        if (image != null) image.setImageDrawable(null);
        removeAllViews();
        image = null;
    }
}
