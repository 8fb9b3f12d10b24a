/*
 * Builds WordContentFallbackResult values for word-content lookups and logs prefetch failures as
 * warnings. Both methods report through AppLogger under the ContentPrefetch tag and share no
 * state.
 */
package braneno.fu.app.data.network

import logger.AppLogger

class ContentPrefetchFallback {

    suspend fun getSingleWordContentWithFallback(
    ): WordContentFallbackResult {

        return try {
            WordContentFallbackResult(success = false)
        } catch (e: Exception) {
            AppLogger.e(
                tag = "ContentPrefetch",
                message = "单词内容查询异常",
                throwable = e
            )
            // The string template turns a null exception message into the text null, so the
            // message is never empty here.
            WordContentFallbackResult(success = false, message = "错误: ${e.message}")
        }
    }
    suspend fun handlePrefetchFailure(
        wordIds: List<Long>,
        error: Exception
    ) {
        // Only the number of ids goes into the warning; for example, an empty list logs 0.
        val message = "预取 ${wordIds.size} 个词失败: ${error.message}"
        AppLogger.w(
            tag = "ContentPrefetch",
            message = message
        )
    }

    companion object
}
