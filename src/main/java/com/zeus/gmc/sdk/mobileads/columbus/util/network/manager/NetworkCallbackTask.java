package com.zeus.gmc.sdk.mobileads.columbus.util.network.manager;

import java.lang.ref.WeakReference;
import java.util.List;

import task.JumpTask;

public final class NetworkCallbackTask extends JumpTask {
    public final NetworkManager manager;

    public final NetworkAvailableListener callback;
    // 0 adds the callback, any other value removes it.
    public final int mode;

    public NetworkCallbackTask(
        NetworkManager manager,
        NetworkAvailableListener callback,
        int mode
    ) {
        super("NetworkManager", mode == 1 ? "removeNetWorkAvailableCallback()" : "addNetWorkAvailableCallback()", 1);
        this.mode = mode;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0 :
                if (callback != null) {
                    ((List) manager.callbacks)
                        .add(new WeakReference<>(callback));
                }

                break;
            default :
                if (callback != null) {
                    ((List) manager.callbacks)
                        .removeIf(new ListenerRefFilter(callback));
                }
                break;
        }
    }
}
