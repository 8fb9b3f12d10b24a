package coil3.network

import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPInputStream
import java.util.zip.InflaterInputStream
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlin.time.Clock
import org.json.JSONObject
import upload.PublishResponse

/** Json builder, compressed-payload inflate and date helpers. */
object g {
    @JvmStatic
    fun c(configure: (JsonBuilder) -> Any?): Json = Json { configure(this) }

    /** Inflates a gzip (by its magic bytes) or zlib payload into its UTF-8 text; null if it is neither. */
    @JvmStatic
    fun w(bytes: ByteArray): String? = runCatching {
        val input = ByteArrayInputStream(bytes)
        val stream = if (bytes.size > 1 && bytes[0] == 0x1f.toByte() && bytes[1] == 0x8b.toByte()) GZIPInputStream(input) else InflaterInputStream(input)
        stream.use { it.readBytes().toString(Charsets.UTF_8) }
    }.getOrNull()

    /** Today's local date as yyyyMMdd. */
    @JvmStatic
    fun M(): Int {
        val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        return today.year * 10000 + today.month.ordinal.plus(1) * 100 + today.day
    }

    /** POSTs [payload] as JSON to [url] with the bearer [token]; null when the request fails. */
    @JvmStatic
    fun d(url: String, payload: String, token: String?): PublishResponse? {
        val connection = URL(url).openConnection() as HttpURLConnection
        return try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.setRequestProperty("Authorization", "Bearer $token")
            connection.outputStream.use { it.write(payload.toByteArray(Charsets.UTF_8)) }
            val code = connection.responseCode
            val error = if (code == 200) null else connection.errorStream?.use { it.readBytes().toString(Charsets.UTF_8) }
            val body = error?.let { runCatching { JSONObject(it).optJSONObject("error") }.getOrNull() }
            PublishResponse(code, body?.optString("status"), body?.optString("message"))
        } catch (_: Exception) {
            null
        } finally {
            connection.disconnect()
        }
    }

    /** Current time in epoch milliseconds. */
    @JvmStatic
    fun r(): Long = System.currentTimeMillis()
}

/** The local time zone's current offset from UTC, in minutes. */
fun currentTimezoneOffsetMinutes(): Int = java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000
