/*
 * Tracks a loader's current task and any fatal error, next to two shared stop actions; isLoading
 * is true exactly when currentTask is non-null.
 */
package upstream;

import com.google.common.util.concurrent.p0;

import java.io.IOException;

import loading.LoadAction;

public final class LoaderState {
    public static final LoadAction STOP_ACTION = new LoadAction(2, -9223372036854775807L);
    public static final LoadAction FATAL_STOP_ACTION = new LoadAction(3, -9223372036854775807L);
    public IOException fatalError;
    public LoadTask currentTask;
    public final p0 executor;

    public LoaderState(p0 executor) {
        this.executor = executor;
    }

    public final boolean isLoading() {
        return this.currentTask != null;
    }
}
