// Stand-in for the fusion SDK's foreground time listener: how long the app was in the background.
package com.dalrilor.fusion;

public interface ForegroundTimeListener {
    void onAppForeground(long backgroundMillis);
}
