package app.task2;

import com.bririvan.sdk.union.b_2;

public final class ConfigPollTask implements Runnable {

    public final int action;
    public final b_2 target;

    public ConfigPollTask(b_2 target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // Action 0 calls b_2.b. Every other value calls b_2.a.
        switch (this.action) {
            case 0:
                b_2.b(this.target);
                break;
            default:
                b_2.a(this.target);
                break;
        }
    }
}
