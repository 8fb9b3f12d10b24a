/*
 * A named task that, when run, adds a network-available listener to the list returned by the
 * manager's getData, or removes it from that list. Listeners are stored as weak references, and a
 * removal also drops every entry whose listener has been collected. A null callback does nothing
 * in either mode.
 */
package com.zeus.gmc.sdk.mobileads.columbus.util.network.manager;

import java.lang.ref.WeakReference;
import java.util.List;

import app.task.JumpTask;

public final class NetworkCallbackTask extends JumpTask {
    public final JsonBufferWriter manager;

    public final NetworkAvailableListener callback;
    // 0 adds the callback, any other value removes it.
    public final int mode;

    public NetworkCallbackTask(
        JsonBufferWriter manager,
        NetworkAvailableListener callback,
        int mode
    ) {
        super("NetworkManager", mode == 1 ? "removeNetWorkAvailableCallback()" : "addNetWorkAvailableCallback()", 1);
        this.mode = mode;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void runTask() {
        switch (mode) {
            case 0 :
                if (callback != null) {
                    ((List) manager.getData())
                        .add(new WeakReference<>(callback));
                }

                break;
            default :
                // ListenerRefFilter clears every reference to this callback, including any
                // duplicates from repeated adds.
                if (callback != null) {
                    ((List) manager.getData())
                        .removeIf(new ListenerRefFilter(callback));
                }
                break;
        }
    }
}
