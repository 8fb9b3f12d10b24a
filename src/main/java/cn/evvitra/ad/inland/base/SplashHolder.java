package cn.evvitra.ad.inland.base;

/**
 * Holds the content view for a splash ad.
 */
public final class SplashHolder {

    public AdContentView content;

    public interface Callback2 {
        void onProgress(int progress);
    }
}
