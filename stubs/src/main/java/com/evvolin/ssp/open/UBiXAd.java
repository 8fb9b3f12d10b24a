// Stand-in for UBiX's ad base: a loaded plain ad, valid for 30 minutes, with its bid notices; loads on the main thread.
package com.evvolin.ssp.open;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import java.util.Map;

public abstract class UBiXAd {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());
    private long expireAt;

    protected void loaded() { expireAt = SystemClock.elapsedRealtime() + 30 * 60 * 1000; }
    public boolean isValid() { return expireAt != 0 && SystemClock.elapsedRealtime() < expireAt; }
    public long getPrice() { return 0; }
    public void destroy() { expireAt = 0; }
    public void winNotice(long price) { Log.d("UBiX", "win " + price); }
    public void lossNotice(Map<String, Object> info) { Log.d("UBiX", "loss " + info); }

    protected static boolean emptySlot(String slotId) { return slotId == null || slotId.isEmpty(); }
}
