package app.navigation2

import java.net.URLDecoder
import java.net.URLEncoder

/** Percent-encoding of route query values (UTF-8, spaces as %20). */
object UrlCodec {
    /**
     * URLEncoder writes spaces as '+', so "a b" becomes "a%20b".
     */
    fun percentEncode(value: String): String = URLEncoder.encode(value, "UTF-8").replace("+", "%20")

    /**
     * A literal '+' is escaped first, because URLDecoder would otherwise turn it into a space.
     */
    fun percentDecode(value: String): String = URLDecoder.decode(value.replace("+", "%2B"), "UTF-8")
}

fun String.percentEncode(): String = UrlCodec.percentEncode(this)

fun String.percentDecode(): String = UrlCodec.percentDecode(this)

/** The value of [name] in the route's query (`route?a=1&b=2`), still encoded. */
fun String.findQueryParam(name: String): String? =
    substringAfter('?', "").split('&').firstOrNull { it.substringBefore('=') == name }?.substringAfter('=', "")
