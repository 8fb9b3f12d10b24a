package braneno.fu.app.domain.config

import javax.inject.Inject
import javax.inject.Singleton

/**
 * 运行时 URL 解析器。
 *
 * 将服务端返回的相对路径或已知域名 URL 解析为完整 URL：
 * - 相对路径 → 拼接 staticBaseUrl
 * - 已知域名：从 URL 中提取路径 → 用 staticBaseUrl 重建
 * - 未知域名：执行已有主机映射后返回
 */
@Singleton
class AvatarUrlResolver @Inject constructor(
    val runtimeConfigStore: RuntimeConfigStore,
) {

    /**
     * 将路径/URL 解析为完整可访问的 URL。
     *
     * @param url 服务端返回的值（可以是相对路径或完整 URL）
     * @return 完整 URL，空输入返回空字符串
     */
    fun resolveAvatarUrl(url: String?): String {
        val raw = url?.trim().orEmpty()
        if (raw.isBlank()) return ""

        // Reads the current config snapshot each call, so a changed staticBaseUrl applies
        // immediately.
        val baseUrl = runtimeConfigStore.configFlow.value.staticBaseUrl.trim()
        if (baseUrl.isBlank()) {
            // With no base, relative paths come back unchanged apart from trimming.
            return AppConfig2.rewriteHost(raw)
        }

        // Both public methods share this step. They differ only in what a blank base does.
        return resolveWithBase(raw, baseUrl)
    }

    /**
     * 解析 URL，但在无有效 staticBaseUrl 时使用内置默认地址。
     *
     * @param url 服务端返回的值
     * @return 解析后的完整 URL
     */
    fun resolveAvatarUrlOrDefault(url: String?): String {
        val raw = url?.trim().orEmpty()
        if (raw.isBlank()) return ""

        val baseUrl = runtimeConfigStore.configFlow.value.staticBaseUrl.trim()
        if (baseUrl.isBlank()) {
            // Blank base falls back to a fixed address, so relative paths still become absolute
            // URLs.
            return AppConfig2.resolveUrl(raw, "https://www.app.example/static")
        }

        return resolveWithBase(raw, baseUrl)
    }

    companion object {
        /** 已知域名前缀集合 */
        val knownHosts = setOf(
            "http://bucket-cdn.example",
            "https://bucket-cdn.example",
            "https://static.legacy.example",
            "https://static.app.example",
            "https://www.app.example/static",
        )

        fun resolveWithBase(url: String, base: String): String {
            // ── 协议补全：以 // 开头的视为 https ──
            if (url.startsWith("//")) {
                // Returned as-is with https prepended; no host mapping applies here.
                return "https:$url"
            }

            // 相对路径（无 scheme）→ 拼接 baseUrl
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                return AppConfig2.resolveUrl(url, base)
            }

            // 提取 host + path
            val schemeEnd = url.indexOf("://")
            val pathStart = url.indexOf('/', schemeEnd + 3)
            if (pathStart < 0) {
                return AppConfig2.rewriteHost(url)
            }

            val host = url.substring(0, pathStart)
            val path = url.substring(pathStart)

            // 已知域名 → 用 baseUrl 重建（AppConfig2 内置域名映射）
            if (host in knownHosts) {
                // Passes only the path, which resolveUrl treats as relative and joins to base.
                return AppConfig2.resolveUrl(path, base)
            }

            // 未知域名（第三方外链）→ 执行已有域名映射后返回
            return AppConfig2.rewriteHost(url)
        }
    }
}
