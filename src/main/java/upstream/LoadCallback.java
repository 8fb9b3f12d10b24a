package upstream;

import java.io.IOException;

import loading.LoadAction;

import source.MediaChunkSource;

public interface LoadCallback {
    void onLoadCanceled(MediaChunkSource source, long timeMs, long durationMs, boolean released);

    void onLoadCompleted(MediaChunkSource source, long timeMs, long durationMs);

    LoadAction onLoadError(MediaChunkSource source, long timeMs, long durationMs, IOException error, int errorCount);

    void onLoadStarted(MediaChunkSource source, long timeMs, long durationMs, int retryCount);
}
