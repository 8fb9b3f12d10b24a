// Stand-in for UBiX's UBiXNativeVideoListener: a native ad's video events.
package com.evvolin.ssp.open.nativee;

import com.evvolin.ssp.open.AdError;

public interface UBiXNativeVideoListener {
    void onVideoComplete();

    void onVideoError(AdError error);

    void onVideoPause();

    void onVideoProgressUpdate(long current, long duration);

    void onVideoResume();

    void onVideoStart();
}
