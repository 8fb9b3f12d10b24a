package braneno.app.data.cache

import android.app.ActivityManager
import android.content.Context
import java.util.LinkedHashMap
import app.model.WordContent

/**
 * Upper limit used only on high-memory devices.
 */
internal const val maxCacheSize: Int = 200

/**
 * Initialize the cache with dynamic sizing based on total memory.
 *
 * Lower devices: 50 entries
 * Mid-range devices: 100 entries
 * High-end devices: 200 entries
 *
 * @param context Application context for memory info
 */
class WordContentMemoryCache(
    context: Context,
) {
    init {
        // Determine cache size based on total memory
        val activityManager = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        // Total device memory in MB, for example 3 GB gives 3072, which selects 100 entries.
        val availableMemoryMB = memoryInfo.totalMem / (1024 * 1024)
        val effectiveCacheSize = when {
            availableMemoryMB < 2000 -> 50      // Lower-memory devices
            availableMemoryMB < 4000 -> 100     // Mid-range devices
            else -> maxCacheSize                // High-end devices
        }

        // The map built here is not kept.
        LinkedHashMap<String, WordContent>(effectiveCacheSize, 0.75f, true)
    }

    companion object
}
