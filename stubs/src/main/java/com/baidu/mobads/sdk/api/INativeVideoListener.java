// Stand-in for Baidu mobads' INativeVideoListener: a feed video's playback events.
package com.baidu.mobads.sdk.api;

public interface INativeVideoListener {
    void onCompletion();

    void onError();

    void onPause();

    void onRenderingStart();

    void onResume();
}
