// Stand-in for the fusion SDK's lifecycle hub: the callbacks it registers and its listeners.
package com.dalrilor.fusion;

import android.app.Application;

public interface ActivityLifecycleHub {
    Application.ActivityLifecycleCallbacks getLifecycleCallbacks();

    void addListener(ActivityStateListener listener);

    void removeListener(ActivityStateListener listener);

    void addTimeListener(ForegroundTimeListener listener);

    void removeTimeListener(ForegroundTimeListener listener);
}
