// Stand-in for Umeng union's ad base: a loaded plain ad, ready at once and valid for 30 minutes.
package com.umeng.union;

import android.os.SystemClock;
import com.umeng.union.api.UMAdConfig;

public abstract class UMUnionAD {
    final UMAdConfig config;
    private long expireAt = SystemClock.elapsedRealtime() + 30 * 60 * 1000;

    UMUnionAD(UMAdConfig config) {
        this.config = config;
    }

    public boolean isReady() { return expireAt != 0; }
    public boolean isValid() { return expireAt != 0 && SystemClock.elapsedRealtime() < expireAt; }
    public int getECPM() { return 0; }
    public void destroy() { expireAt = 0; }
}
