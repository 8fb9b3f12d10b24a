/*
 * Turns the outcome of a remote-config step into a RemoteConfigFallbackResult. Success is logged
 * at debug level, and a caught exception is logged as an error along with its throwable.
 */
package braneno.fu.app.data.network

import logger.AppLogger
import app.logging.Logger2

class CacheFallbackManager {

    suspend fun getRemoteConfigWithFallback(
    ): RemoteConfigFallbackResult {

        return try {
            Logger2.debug("CacheFallback", "✓ 配置拉取成功")
            RemoteConfigFallbackResult(success = true, useCache = false, message = "")
        } catch (e: Exception) {
            AppLogger.e(
                tag = "CacheFallback",
                message = "配置处理异常",
                throwable = e
            )
            // useCache and useDefault keep their false defaults, so a caller sees neither flag set
            // on failure.
            RemoteConfigFallbackResult(
                success = false,
                message = e.message ?: "Unknown error"
            )
        }
    }

    companion object
}
