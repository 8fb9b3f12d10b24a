// Stand-in for the ad SDK's bitmap memory cache, keyed by image URL.
package cn.evvitra.ad.inland.base;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class WordItem {
    private static final WordItem INSTANCE = new WordItem();
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static WordItem getInstance() { return INSTANCE; }

    public Bitmap get(String key) { return key == null ? null : cache.get(key); }

    public Bitmap getBitmap(String key) { return get(key); }

    public void put(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) cache.put(key, bitmap);
    }
}
