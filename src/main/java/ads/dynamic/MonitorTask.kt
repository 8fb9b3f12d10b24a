/*
 * Each URL in the list gets its own request. A URL that fails is tried a second time only when
 * retry is set. If it still fails, its event's config key is logged only when reportError is set,
 * and the loop moves on to the next URL.
 */
package ads.dynamic

import db.AdLogger
import java.net.HttpURLConnection
import java.net.URL

/**
 * Sends the ad monitor URLs of one event; mode 0 carries a single URL, mode 1 a list.
 */
class MonitorTask(
    @JvmField val delegate: AdDelegate,
    @JvmField val urls: Any,
    @JvmField val params: HashMap<String, Any?>,
    @JvmField val reportError: Boolean,
    @JvmField val retry: Boolean,
    @JvmField val mode: Int,
) : Runnable {

    override fun run() {
        val list = if (mode == 0) listOf(urls as String) else (urls as List<*>).map { it as String }
        for (url in list) {
            if (!send(url) && (!retry || !send(url)) && reportError) {
                AdLogger.error("MonitorTask", "monitor failed: " + params["_config_key_"])
            }
        }
    }

    private fun send(url: String): Boolean = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 10_000
        connection.readTimeout = 10_000
        try {
            // Reading the response code sends the request; any status from 200 to 399 counts as
            // delivered.
            connection.responseCode in 200..399
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        AdLogger.warn("MonitorTask", "send: $e")
        false
    }
}
