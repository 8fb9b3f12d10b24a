/*
 * Holds a queued preload's task; CacheManager.cancelAll clears it after cancelling.
 */
package media.cache;

import task.CancelableTask;

public final class PreloadEntry {

    public CancelableTask task;
}
