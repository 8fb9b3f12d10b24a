// Stand-in for the ad SDK's loaded image: its URL and bitmap.
package cn.evvitra.ad.inland.base.util.data;

import android.graphics.Bitmap;

public class EvvitraImageSuccessData {
    public final String url;
    public final Bitmap bitmap;

    public EvvitraImageSuccessData(String url, Bitmap bitmap) {
        this.url = url;
        this.bitmap = bitmap;
    }
}
