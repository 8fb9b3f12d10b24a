package kotlin.sequences;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.common.UpdateUserProfileRequest;

/** Compiled lambdas of the app's own code; kind 14 ends the splash hold, any other builds a book-sync profile request. */
public final class n_2<T> implements Function0<T> {
    public final Object captured;
    public final int kind;

    public n_2(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T invoke() {
        if (kind == 14) {
            ((AtomicBoolean) captured).set(false);
            return (T) Unit.INSTANCE;
        }
        // Every other kind needs captured to be a String or null. Only the sixth field is set and
        // the rest stay null.
        return (T) new UpdateUserProfileRequest(null, null, null, null, null, (String) captured, null, null, null, null);
    }
}
