package ad.nativead2;

import android.content.Context;

import ads.config.AdConfig;

import com.zeus.gmc.sdk.mobileads.columbus.ad.mraid.CloseableLayout;
import com.zeus.gmc.sdk.mobileads.columbus.internal.cco22.coo2iico;

/**
 * A runnable with two tasks chosen by kind; the three object fields are cast differently in each
 * branch.
 */
public final class TaskRunnable implements Runnable {

    /** Selects which task runs. */
    public final int kind;
    /** Primary object required by the active task branch. */
    public final Object receiver;
    /** Companion object required by the active task branch. */
    public final Object request;
    /** Secondary object required by the active task branch. */
    public final Object context;

    public TaskRunnable(int kind, Object receiver, Object request, Object context) {
        this.kind = kind;
        this.receiver = receiver;
        this.request = request;
        this.context = context;
    }

    /**
     * Loads the splash ad and records the run for the application context.
     */
    private void loadAdTask() {
        ((SplashAdLoader) receiver).loadSplashAd((AdConfig) request);
        // Runs after the splash load request, and needs context to be a Context.
        ThreadUtils.markExecuted(TaskRunnable.class.getName(), ((Context) context).getApplicationContext());
    }

    /**
     * Updates the closeable layout depending on whether a close button was present.
     */
    private void onHideButtonListener() {
        ((CloseableLayout) request).c((String) context, !((coo2iico) receiver).b);
    }

    @Override
    public void run() {
        // Kind 0 loads the splash ad, and every other value runs the close layout update.
        switch (kind) {
            case 0:
                loadAdTask();
                break;
            default:
                onHideButtonListener();
                break;
        }
    }
}
