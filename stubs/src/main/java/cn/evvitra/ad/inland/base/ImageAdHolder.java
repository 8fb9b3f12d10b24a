// Stand-in for the ad SDK's holder of an image ad: its load listener, cached image and container, and the
// red-packet rain view that some of its ads play over the image.
package cn.evvitra.ad.inland.base;

import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;

public class ImageAdHolder {
    /** What plays the rain; stop ends it. */
    public interface State {
        void stop();
    }

    public EvvitraBiddingLoadListener loadListener;
    public String imageKey;
    public Bitmap cachedImage;
    public ViewGroup container;
    public ImageView imageView;
    public TextureView rainView;
    public State state;
    /** The rain's renderer thread. */
    public Object renderer;
    public boolean shown;

    public void refreshView() {
        if (imageView != null && cachedImage != null) imageView.setImageBitmap(cachedImage);
    }
}
