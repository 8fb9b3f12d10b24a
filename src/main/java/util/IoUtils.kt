package util

object IoUtils {
    /** Trims the URL and ends it with one "/", so relative request paths resolve under it. */
    @JvmStatic
    fun normalizeUrl(url: String): String = url.trim().trimEnd('/') + "/"
}
