/*
 * Callbacks for the lifecycle of a media3 Loadable: start with a retry count, completion,
 * cancellation with a released flag, and errors, where the returned LoadErrorAction decides the
 * loader's next step.
 */
package upstream;

import java.io.IOException;

import androidx.media3.exoplayer.upstream.Loader;
import androidx.media3.exoplayer.upstream.Loader.LoadErrorAction;
import androidx.media3.exoplayer.upstream.Loader.Loadable;

public interface LoadCallback {
    void onLoadCanceled(Loadable source, long timeMs, long durationMs, boolean released);

    void onLoadCompleted(Loadable source, long timeMs, long durationMs);

    LoadErrorAction onLoadError(Loadable source, long timeMs, long durationMs, IOException error, int errorCount);

    void onLoadStarted(Loadable source, long timeMs, long durationMs, int retryCount);
}
