package task;

/** A pending preload that can be called off. */
public interface CancelableTask {
    /**
     * Calls off the preload; implementations decide what a cancel after completion does.
     */
    void cancel();
}
