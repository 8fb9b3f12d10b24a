/*
 * Process-wide statics: three volatile values, visible across threads though not atomic to
 * increment, plus one AdConfigManager made at class load.
 */
package app.holder;

import adconfig.AdConfigManager;

public abstract class GlobalFlags {
   public static volatile int sessionCount = 0;
   public static volatile long lastTimestamp = 0L;
   public static volatile boolean debugEnabled = false;
   public static final AdConfigManager logger = new AdConfigManager(5, false);
}
