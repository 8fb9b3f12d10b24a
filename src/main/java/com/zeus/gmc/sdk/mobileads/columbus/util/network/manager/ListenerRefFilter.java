/*
 * Predicate for removeIf over weak listener references. It matches entries that point to the given
 * listener by identity and entries whose referent has been collected, so one removal pass also
 * prunes stale entries.
 */
package com.zeus.gmc.sdk.mobileads.columbus.util.network.manager;

import java.lang.ref.WeakReference;
import java.util.function.Predicate;

public final class ListenerRefFilter implements Predicate<WeakReference<NetworkAvailableListener>> {
    public final NetworkAvailableListener callback;

    public ListenerRefFilter(NetworkAvailableListener callback) {
        this.callback = callback;
    }

    @Override
    public final boolean test(WeakReference<NetworkAvailableListener> ref) {
        if (ref.get() == null || ref.get() == callback) {
            return true;
        } else {
            return false;
        }
    }
}
