/*
 * Splash countdown that ticks once per second, reporting elapsed whole seconds to a progress
 * listener, and on finish cancels the owner's content if there is one; exceptions go to the SDK
 * manager's exception upload.
 */
package cn.evvitra.ad.inland.base;

import android.os.CountDownTimer;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * 计时器
 */
public final class SplashCountdownTimer extends CountDownTimer{
    public final SplashHolder owner;
    public final SplashHolder.Callback2 listener;
    public final int totalSeconds; // 总的秒数

    public SplashCountdownTimer(SplashHolder owner,long millisInFuture,SplashHolder.Callback2 listener,int totalSeconds ) {
        super(millisInFuture, 1000);
        this.owner = owner;
        this.listener = listener;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            if (listener != null) {
                // Elapsed seconds are counted as totalSeconds minus the whole seconds remaining:
                // with totalSeconds 5 and 3400 ms left, 3400 / 1000 = 3, so progress is 2.
                long l = millisUntilFinished / 1000;
                int currentProgress = (int) (totalSeconds - l);
                listener.onProgress(currentProgress);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void onFinish() {
        try {
            if (owner.content != null) {
                owner.content.cancel();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

}
