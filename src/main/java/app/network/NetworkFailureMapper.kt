/*
 * Turns any thrown exception into a NetworkFailure by checking exception types, the simple class
 * name and the lowercased message text. Categories are tried in a fixed order (Timeout, Offline,
 * Unauthorized, Server), and the first match wins, with Unknown as the fallback. Each result keeps
 * the original exception as its cause and carries a fixed user-facing message for that category.
 */
package app.network

import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.TimeoutCancellationException
import braneno.fu.app.util.network.NetworkFailureKind
import java.net.SocketTimeoutException

/**
 * 统一异常分类：用于把底层异常映射为 NetworkFailureKind。
 *
 * 说明：
 * - 这里的匹配是“尽可能覆盖常见平台/引擎”的关键字 + Ktor 异常类型。
 */
object NetworkFailureMapper {
    fun toNetworkFailure(e: Throwable): NetworkFailure {
        // The message is lowercased so substring checks ignore case, and a null message becomes
        // empty so that no message check can match it.
        val msg = e.message.orEmpty().lowercase()
        // simpleName is null for anonymous classes; orEmpty keeps the contains checks from failing
        // on them.
        val className = e::class.simpleName.orEmpty()

        // Timeout
        if (
            e is TimeoutCancellationException ||
            e is SocketTimeoutException ||
            e is ConnectTimeoutException ||
            msg.contains("timeout") ||
            className.contains("Timeout", ignoreCase = true)
        ) {
            // This check runs first, so a message such as "failed to connect: timeout" is
            // classified as Timeout rather than Offline.
            return NetworkFailure(kind = NetworkFailureKind.Timeout, message = "网络较差，请稍后重试", cause = e)
        }

        // Offline（无网络/无法连接）
        if (
            className.contains("UnresolvedAddress", ignoreCase = true) ||
            className.contains("UnknownHost", ignoreCase = true) ||
            className.contains("ConnectException", ignoreCase = true) ||
            className.contains("EOFException", ignoreCase = true) ||
            msg.contains("network is unreachable") ||
            msg.contains("failed to connect") ||
            msg.contains("failed to connect to") ||
            msg.contains("unable to resolve host") ||
            msg.contains("no address associated with hostname") ||
            msg.contains("no internet") ||
            msg.contains("connection refused") ||
            msg.contains("software caused connection abort") ||
            msg.contains("unexpected end of stream") ||
            msg.contains("end of stream") ||
            msg.contains("connection reset") ||
            msg.contains("broken pipe") ||
            msg.contains("socket closed") ||
            msg.contains("stream was reset")
        ) {
            // A match on either the simple class name or a message fragment is enough, so an
            // EOFException or a "connection reset" message is treated as Offline.
            return NetworkFailure(kind = NetworkFailureKind.Offline, message = "当前网络不可用，请检查网络后重试", cause = e)
        }

        // Unauthorized（通常是 401）
        if (
            className.contains("ClientRequestException", ignoreCase = true) &&
            msg.contains(HttpStatusCode.Unauthorized.value.toString())
        ) {
            // Both conditions are required: a class name containing ClientRequestException and
            // "401" in the message. A 401 mentioned by any other exception type falls through to
            // the later checks.
            return NetworkFailure(kind = NetworkFailureKind.Unauthorized, message = "登录状态已失效，请重新登录", cause = e)
        }

        // Server（5xx）
        if (
            className.contains("ServerResponseException", ignoreCase = true) ||
            msg.contains("500") ||
            msg.contains("502") ||
            msg.contains("503") ||
            msg.contains("504")
        ) {
            // A message containing "500", "502", "503" or "504" lands here whatever the exception
            // type, so "status 503" from any exception is classified as Server.
            return NetworkFailure(kind = NetworkFailureKind.Server, message = "服务暂时不可用，请稍后重试", cause = e)
        }

        // This is reached when nothing matched, including exceptions that have no message and an
        // unrecognised class name.
        return NetworkFailure(kind = NetworkFailureKind.Unknown, message = "请求失败，请稍后重试", cause = e)
    }
}
