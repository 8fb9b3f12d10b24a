// Stand-in for the thread helper of GroMore's Kuaishou adapter (ad/nativead2; no source in the tree):
// work on the ad's views goes to the main thread, reads of the ad's values to a worker thread.
package ad.nativead2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class ThreadUtils {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ks-adapter");
        t.setDaemon(true);
        return t;
    });

    private ThreadUtils() {
    }

    public static void post(Runnable task) {
        main.post(task);
    }

    public static <T> Future<T> submit(Callable<T> task) {
        return worker.submit(task);
    }
}
