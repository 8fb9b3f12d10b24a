/*
 * Listens for the audio-becoming-noisy broadcast and does not act on the receiver's thread; it
 * posts a DispatchRunnable, built from this receiver and 4, onto the stored handler.
 */
package app.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.dispatch.DispatchRunnable;
import util.HandlerWrapper;

public final class AudioNoisyReceiver extends BroadcastReceiver {
    public final coil3.disk.b_2 listener;
    public final HandlerWrapper handler;
    public final bookId player;

    public AudioNoisyReceiver(coil3.disk.b_2 listener, HandlerWrapper handler, bookId player) {
        this.listener = listener;
        this.handler = handler;
        this.player = player;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other action, including a null one, is ignored, because equals is called on the
        // constant.
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            HandlerWrapper handler = this.handler;
            DispatchRunnable dispatchRunnable = new DispatchRunnable(this, 4);
            handler.post(dispatchRunnable);
        }
    }
}
