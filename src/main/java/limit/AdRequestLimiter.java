package limit;

/**
 * Ends one ad request once: the first result marks it done, and a later result (or the timeout
 * task after a result) is dropped.
 */
public final class AdRequestLimiter {
    /**
     * The task is not run here; it is held for the caller.
     */
    public final Runnable timeoutTask;
    public final String tagId;
    /**
     * The flag only ever goes from false to true; nothing resets it.
     */
    private boolean done;

    public AdRequestLimiter(Runnable timeoutTask, String tagId) {
        this.timeoutTask = timeoutTask;
        this.tagId = tagId;
    }

    /**
     * Both accessors are synchronized, so a result and the timeout on different threads see the
     * same flag.
     */
    public synchronized boolean isDone() {
        return done;
    }

    public synchronized void markDone() {
        done = true;
    }
}
