package cn.evvitra.ad.inland.base;

import android.os.CountDownTimer;

/**
 * Holds the content view for a splash ad and the countdown that ends it.
 */
public final class SplashHolder {

    public AdContentView content;
    public CountDownTimer countDownTimer;

    public interface Callback2 {
        void onProgress(int progress);
    }
}
