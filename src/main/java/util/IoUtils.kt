package util

object IoUtils {
    /** Trims the URL and ends it with one "/", so relative request paths resolve under it. */
    @JvmStatic
    fun normalizeUrl(url: String): String = url.trim().trimEnd('/') + "/"

    @JvmStatic
    fun logDebug(tag: String, message: String) {
        // Both helpers write at once, with no level or tag filtering of their own.
        android.util.Log.d(tag, message)
    }

    @JvmStatic
    fun logWarning(tag: String, message: String) {
        android.util.Log.w(tag, message)
    }
}
