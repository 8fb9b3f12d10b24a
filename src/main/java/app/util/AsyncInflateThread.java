/*
 * Runs one background thread, started when the class loads, that takes queued InflateRequest
 * objects, inflates each one and posts it back to its inflater's handler. The handler side
 * finishes any request that comes back without a view.
 */
package app.util;

import android.os.Message;

import androidx.core.util.Pools;

import db.AdLogger;

import java.util.concurrent.ArrayBlockingQueue;

public final class AsyncInflateThread extends Thread {
    public static final AsyncInflateThread INSTANCE;
    public ArrayBlockingQueue queue = new ArrayBlockingQueue(10);
    public Pools.SynchronizedPool pool = new Pools.SynchronizedPool(10);

    static {
        AsyncInflateThread asyncInflateThread = new AsyncInflateThread();
        INSTANCE = asyncInflateThread;
        asyncInflateThread.start();
    }

    @Override // java.lang.Runnable
    public final void run() {
        while (true) {
            try {
                // take blocks while the queue is empty, and the queue holds at most ten pending
                // requests.
                InflateRequest inflateRequest = (InflateRequest) this.queue.take();
                try {
                    inflateRequest.view = inflateRequest.inflater.connectivity.inflate(inflateRequest.resId, inflateRequest.callback, false);
                } catch (RuntimeException e) {
                    // On failure the view stays null, which tells the handler side to inflate
                    // again on its own thread.
                    AdLogger.error("AsyncLayoutInflater", "Failed to inflate resource in the background! Retrying on the UI thread", e);
                }
                // The message is sent whether or not inflation succeeded, with what set to 0.
                Message.obtain(inflateRequest.inflater.handler, 0, inflateRequest).sendToTarget();
            } catch (InterruptedException e2) {
                AdLogger.error("AsyncLayoutInflater", "Failed to take from mQueue", e2);
            }
        }
    }
}
