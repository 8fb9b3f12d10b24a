/*
 * A single static instance, reached through getInstance, holds the flags that callers write and
 * read from any thread.
 */
package state;

/** Whether uploading is paused, as a whole and per slot. */
public final class ScreenStateManager {
    public static final ScreenStateManager instance = new ScreenStateManager();
    public volatile boolean active;
    /**
     * Only slots 0 to 2 exist, so setSlotActive with any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public final boolean[] slotActive = new boolean[3];

    public static ScreenStateManager getInstance() {
        return instance;
    }

    /**
     * The volatile field makes this write visible to other threads without taking the lock.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    public synchronized void setSlotActive(int slot, boolean active) {
        slotActive[slot] = active;
    }
}
