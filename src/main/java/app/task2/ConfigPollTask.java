package app.task2;

import com.bririvan.sdk.union.UnionConfigManager;

public final class ConfigPollTask implements Runnable {

    public final int action;
    public final UnionConfigManager target;

    public ConfigPollTask(UnionConfigManager target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // Action 0 (restart) refreshes; every other value (first start) refreshes and marks the manager resumed.
        switch (this.action) {
            case 0:
                UnionConfigManager.runRefresh(this.target);
                break;
            default:
                UnionConfigManager.runRefreshAndResume(this.target);
                break;
        }
    }
}
