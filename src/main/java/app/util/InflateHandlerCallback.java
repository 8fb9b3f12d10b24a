/*
 * Handles messages posted by the background inflation thread, on the handler's own thread, and
 * finishes any request whose background inflation left no view.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

import com.zeus.gmc.sdk.mobileads.columbus.internal.eventhub.EventHub;

public final class InflateHandlerCallback implements Handler.Callback {
    public final EventHub inflater;

    public InflateHandlerCallback(EventHub inflater) {
        this.inflater = inflater;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        InflateRequest inflateRequest = (InflateRequest) message.obj;
        // A null view means the background attempt failed, so inflation is retried here.
        if (inflateRequest.view == null) {
            inflateRequest.view = this.inflater.connectivity.inflate(inflateRequest.resId, inflateRequest.callback, false);
        }
        throw null;
    }
}
