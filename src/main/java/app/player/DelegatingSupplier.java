/*
 * Adapts one object to a Guava Supplier by kind. Kind 0 reads an AtomicBoolean, kind 1 reads an
 * AffixTag's released flag, kind 2 returns the object as NetworkStatus and any other kind returns
 * it as Clock. Flags are read anew on each get, and a source of the wrong type throws
 * ClassCastException.
 */
package app.player;

import com.google.common.base.Supplier;

import java.util.concurrent.atomic.AtomicBoolean;

import clock.Clock;
import upstream.NetworkStatus;

public final class DelegatingSupplier implements Supplier {
    public final int kind;
    public final Object source;


    public DelegatingSupplier(Object delegate, int type) {
        this.kind = type;
        this.source = delegate;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        int i = this.kind;
        Object obj = this.source;

        return switch (i) {
            case 0 -> Boolean.valueOf(((AtomicBoolean) obj).get());
            case 1 -> Boolean.valueOf(((AffixTag) obj).released);
            case 2 -> (NetworkStatus) obj;
            default -> (Clock) obj;
        };
    }
}
