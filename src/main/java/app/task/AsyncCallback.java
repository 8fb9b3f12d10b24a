package app.task;

/**
 * Called on the handler's thread once an async view task has run.
 */
public interface AsyncCallback {
    /**
     * Takes no arguments, so only the fact that the task ran is reported.
     */
    void onSuccess();
}
