/*
 * Runs work on one shared cached pool, or posts it to the main looper from a pool thread, so the
 * runnable runs on the main thread after both hops.
 */
package com.evvolin.gm.adapter;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
   private static final ExecutorService POOL = Executors.newCachedThreadPool();
   private static final Handler MAIN = new Handler(Looper.getMainLooper());

   public static void runOnThreadPool(Runnable runnable) {
      POOL.execute(runnable);
   }

   public static void runOnUIThreadByThreadPool(Runnable runnable) {
      POOL.execute(() -> MAIN.post(runnable));
   }
}
