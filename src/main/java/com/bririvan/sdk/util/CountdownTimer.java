/*
 * Abstract countdown driven by this Handler's own messages: each empty message adds tickInterval
 * to elapsed and either reports the remaining time through onTick and schedules the next message,
 * or calls onFinish and stops. start, pause, resume and stop toggle running and add or clear
 * pending messages, while subclasses supply onTick and onFinish.
 */
package com.bririvan.sdk.util;

import android.os.Handler;
import android.os.Message;

public abstract class CountdownTimer extends Handler {
    public long total;
    public long elapsed = 0;
    public long tickInterval = 1000;
    public boolean running;

    public CountdownTimer(long j) {
        this.total = j;
        this.running = false;
    }

    public abstract void onFinish();

    public abstract void onTick(long j);

    /**
     * With total 3000 and the 1000 ms interval, the messages report 2000, then 1000, and the third
     * reaches 3000 and calls onFinish; stop() afterwards clears any pending messages.
     */
    @Override
    public void handleMessage(Message message) {
        this.elapsed += this.tickInterval;
        if (this.elapsed >= this.total) {
            onFinish();
            stop();
            return;
        }
        long millisLeft = this.total - this.elapsed;
        onTick(millisLeft);
        sendEmptyMessageDelayed(0, this.tickInterval);
    }

    public void pause() {
        if (this.running) {
            removeCallbacksAndMessages(null);
            this.running = false;
            Logger2.logDebug("定时器已暂停");
        }
    }

    /**
     * elapsed is kept across a pause, but the next message waits a full tickInterval, so progress
     * within a partial interval is dropped.
     */
    public void resume() {
        if (!this.running) {
            sendEmptyMessageDelayed(0, this.tickInterval);
            this.running = true;
            Logger2.logDebug("定时器已恢复");
        }
    }

    /**
     * Besides the first delayed message, a posted runnable reports total minus elapsed
     * immediately, so a fresh 3000 ms timer calls onTick(3000) before any time passes. stop() does
     * not reset elapsed, so a restart continues from the previous count.
     */
    public void start() {
        if (!this.running) {
            sendEmptyMessageDelayed(0, this.tickInterval);
            post(new Runnable() {
                    @Override
                    public void run() {
                        CountdownTimer.startTimer(CountdownTimer.this);
                    }
                });
            this.running = true;
            Logger2.logDebug("定时器已开始");
        }
    }

    public void stop() {
        if (this.running) {
            removeCallbacksAndMessages(null);
            this.running = false;
            Logger2.logDebug("定时器已停止");
        }
    }

    // Reports the remaining time right away when the timer starts.
    public static void startTimer(CountdownTimer countdownTimer) {
        countdownTimer.onTick(countdownTimer.total - countdownTimer.elapsed);
    }
}
