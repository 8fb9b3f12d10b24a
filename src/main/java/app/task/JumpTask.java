package app.task;

import db.AdLogger;

/**
 * A task run on an executor: run() calls runTask() and logs what it throws under the owner's tag
 * and the task's name.
 */
public abstract class JumpTask implements Runnable {
    public final String tag;
    public final String name;
    public final int type;

    public JumpTask(String tag, String name, int type) {
        this.tag = tag;
        this.name = name;
        this.type = type;
    }

    public abstract void runTask();

    @Override
    public void run() {
        try {
            runTask();
        } catch (Throwable e) {
            // Catches Throwable, errors included, so a failing task never propagates out to the
            // executor's thread.
            AdLogger.error(tag, name + " exception: ", e);
        }
    }
}
