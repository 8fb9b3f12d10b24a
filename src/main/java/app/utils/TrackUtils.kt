/*
 * Reports an ad event: it checks the event, flattens its fields into a parameter map, and hands
 * that map to a lazily created shared reporter. On the main thread the work moves to a
 * single-thread executor and the caller gets true at once. On other threads it runs inline, and
 * the result says whether the event was passed on.
 */
package app.utils

import adconfig.AdEventConfig
import adevents.AdEvent
import android.content.Context
import android.text.TextUtils
import ad.cache.AdCacheManager
import app.adtrack.VmsIdentifierProvider
import app.util.AppExecutors
import app.utils.CommonUtils.Companion.putNonEmptyNullValue
import db.AdLogger
import threads.ThreadUtils

public object TrackUtils {
    @JvmStatic
    public fun trackAdEvent(context: Context, entry: AdEvent): Boolean {
        // Because main-thread calls return true before the work runs, a true result here does not
        // mean the event was reported.
        if (ThreadUtils.isMainThread()) {
            AppExecutors.singleExecutor
                .execute { context.trackAction2(entry) }
            return true
        }
        return context.trackAction2(entry)
    }

    @JvmStatic
    public fun Context.trackAction2(entry: AdEvent): Boolean {
        try {
            val eventType: String? = entry.eventName
            val isEmptyEvent = TextUtils.isEmpty(eventType)
            // Events without a name, or whose name AdEventConfig does not enable, are dropped with
            // false.
            if (isEmptyEvent) return false

            val isValidTracking = AdEventConfig.isEventEnabled(eventType)
            if (!isValidTracking) return false

            val r: HashMap<String?, Any?> =
                HashMap<String?, Any?>()
            putNonEmptyNullValue(r, "configKey", entry.configKey)
            putNonEmptyNullValue(r, "e", entry.eventName)
            // t is the time this method runs. For main-thread callers that is when the executor
            // gets to it, not when trackAdEvent was called.
            putNonEmptyNullValue(r, "t", System.currentTimeMillis())
            putNonEmptyNullValue(r, "tagId", entry.tagId)
            putNonEmptyNullValue(r, "ile", entry.ile)
            putNonEmptyNullValue(r, "ex", null)
            putNonEmptyNullValue(r, "track_duration", null)
            putNonEmptyNullValue(r, "aarea", null)
            putNonEmptyNullValue(r, "request_time", entry.requestTime)
            putNonEmptyNullValue(r, "error_code", entry.errorCode)

            putNonEmptyNullValue(r, "fill_time", entry.fillTime)
            putNonEmptyNullValue(r, "fill_state", entry.fillState)
            putNonEmptyNullValue(r, "fill_cost", entry.fillCost)
            putNonEmptyNullValue(r, "reason", entry.reason)

            putNonEmptyNullValue(r, "click_time", null)
            putNonEmptyNullValue(r, "close_time", null)

            putNonEmptyNullValue(r, "ext_param", entry.extParam())

            putNonEmptyNullValue(r, "parallelism", 0)

            // The report-keys check runs under the AdEventConfig class lock. Any exception it
            // throws is logged and counted as false.
            val containsTriggerError = synchronized(AdEventConfig::class.java) {
                try {
                    AdEventConfig.reportKeys.contains("TRIGGER_FAIED")
                } catch (e2: Exception) {
                    AdLogger.logException(
                        "AdEventConfig", "isContains:", e2)
                    false
                }
            }

            putNonEmptyNullValue(r, "report_monitors_error", containsTriggerError)

            putNonEmptyNullValue(r, "monitor_retry", AdCacheManager.getInstance().monitorRetry)

            // create the shared reporter on first use.
            if (VmsIdentifierProvider.instance == null) {
                // Double-checked locking: the second null test inside the lock stops two threads
                // that both saw null from each creating a reporter.
                synchronized(VmsIdentifierProvider::class.java) {
                    if (VmsIdentifierProvider.instance == null) {
                        val reporter = VmsIdentifierProvider()
                        // The reporter is given the application context rather than the caller's
                        // context, so the shared instance does not hold an activity.
                        reporter.context = applicationContext
                        VmsIdentifierProvider.instance = reporter
                    }
                }
            }

            VmsIdentifierProvider.instance.applyAdConfig(r, null)

            return true
        } catch (e2: Exception) {
            AdLogger.logException("TrackUtils", "trackAction()", e2)
            return false
        }
    }
}
