/*
 * Pairs a Handler with a ProgressListener and holds a mutable started flag.
 */
package upstream;

import android.os.Handler;

public final class EventDispatcher {
    public final Handler handler;
    public final ProgressListener listener;
    public boolean started;

    public EventDispatcher(Handler handler, ProgressListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
