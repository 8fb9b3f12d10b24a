/*
 * Maps static-asset URLs from a fixed set of known hosts onto either a supplied base URL or one
 * canonical static host. resolveUrl turns relative paths, and absolute URLs on an allowed host,
 * into base plus path, and sends other absolute URLs through rewriteHost. normalizePath instead
 * strips an allowed host and leading slashes, leaving a bare relative path. joinBaseAndPath also
 * rewrites the base itself, so a legacy base is redirected too.
 */
package braneno.fu.app.domain.config

object AppConfig2 {

    val allowedHosts = setOf(
        "http://bucket-cdn.example",
        "https://bucket-cdn.example",
        "https://static.legacy.example",
        "https://static.app.example",
        "https://www.app.example/static"
    )

    /**
     * rewriteHost applies each entry whose key prefixes the current result, in order; every target
     * is the same host.
     */
    val hostMappings = mapOf(
        "http://bucket-cdn.example" to "https://static.app.example",
        "https://bucket-cdn.example" to "https://static.app.example",
        "https://static.legacy.example" to "https://static.app.example",
        "https://static.app.example" to "https://static.app.example",
        "https://www.app.example/static" to "https://static.app.example"
    )

    fun resolveUrl(url: String?, baseUrl: String): String {
        val trimmedUrl = url?.trim().orEmpty()
        if (trimmedUrl.isBlank()) return ""
        // Protocol-relative URLs just get https and skip host rewriting.
        if (trimmedUrl.startsWith("//")) return "https:$trimmedUrl"

        if (!trimmedUrl.startsWith("http://") && !trimmedUrl.startsWith("https://")) {
            return joinBaseAndPath(baseUrl, trimmedUrl)
        }

        // 提取 host 和 path
        val schemeEnd = trimmedUrl.indexOf("://")
        val pathStart = trimmedUrl.indexOf('/', schemeEnd + 3)
        if (pathStart < 0) return rewriteHost(trimmedUrl)

        val host = trimmedUrl.substring(0, pathStart)
        val path = trimmedUrl.substring(pathStart)

        if (host in allowedHosts) {
            return joinBaseAndPath(baseUrl, path)
        }

        return rewriteHost(trimmedUrl)
    }

    fun normalizePath(url: String?): String {
        val trimmedUrl = url?.trim().orEmpty()
        if (trimmedUrl.isBlank()) return ""
        if (trimmedUrl.startsWith("//")) return normalizePath("https:$trimmedUrl")

        if (!trimmedUrl.startsWith("http://") && !trimmedUrl.startsWith("https://")) {
            return trimmedUrl.trimStart('/')
        }

        val schemeEnd = trimmedUrl.indexOf("://")
        val pathStart = trimmedUrl.indexOf('/', schemeEnd + 3)
        if (pathStart < 0) return trimmedUrl

        val host = trimmedUrl.substring(0, pathStart)
        val path = trimmedUrl.substring(pathStart)

        return if (host in allowedHosts) {
            path.trimStart('/')
        } else {
            trimmedUrl
        }
    }

    fun joinBaseAndPath(baseUrl: String, path: String): String {
        // Trimming both sides leaves exactly one slash at the join.
        val normalizedBase = rewriteHost(baseUrl.trim()).trimEnd('/')
        val normalizedPath = path.trimStart('/')
        return "$normalizedBase/$normalizedPath"
    }

    fun rewriteHost(rawUrl: String): String {
        var result = rawUrl
        for ((from, to) in hostMappings) {
            if (result.startsWith(from)) {
                result = to + result.substring(from.length)
            }
        }
        return result
    }
}
