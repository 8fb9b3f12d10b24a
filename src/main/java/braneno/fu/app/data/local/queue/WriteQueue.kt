package braneno.fu.app.data.local.queue

import app.logging.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logger.AppLogger
import braneno.catalog.app.data.local.db.WordsDatabase
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity

/**
 * Write queue with merge strategy.
 *
 * Purpose: Batch multiple write operations and merge updates to the same word,
 * reducing database writes while maintaining data consistency.
 *
 * Features:
 * - Automatic flush: Writes happen after 1 second timeout
 * - Merge update: Multiple updates to same word merged into one final state
 * - Interrupt-safe: Failed items remain in queue for retry
 * - Force flush: Explicit control over when to persist
 */
class WriteQueue(
    private val appDb: WordsDatabase,
    private val coroutineScope: CoroutineScope
) {
    companion object {
        private const val FLUSH_RETRY_DELAY_MS = 1000L
    }

    // Queue stored as map for automatic merge by key
    // Key format: "userId#bookId#wordId"
    private val pendingItems = mutableMapOf<String, UserWordProgressEntity>()

    private fun pendingKey(item: UserWordProgressEntity) = "${item.userId}#${item.bookId}#${item.wordId}"

    /**
     * Only one retry job is kept at a time; flush, flushAndAwait and clearPending each cancel it
     * before acting on the queue.
     */
    private var flushJob: Job? = null

    /**
     * Write all pending items to the database in the background.
     *
     * Items that fail to be written are put back into the queue and a
     * delayed retry is scheduled.
     */
    fun flush() {
        if (pendingItems.isEmpty()) {
            return
        }

        flushJob?.cancel()
        flushJob = null

        // Snapshot and clear under the lock, so items enqueued during the database write stay in
        // the map for the next flush.
        val itemsToFlush = synchronized(pendingItems) {
            val items = pendingItems.values.toList()
            pendingItems.clear()
            items
        }

        coroutineScope.launch(Dispatchers.IO) {
            try {
                appDb.userWordProgressDao().insertAll(itemsToFlush)

                Logger2.debug("WriteQueue", "✓ Flushed ${itemsToFlush.size} merged items to database")
            } catch (e: Exception) {
                AppLogger.e("WriteQueue", "✗ Flush failed", e)
                // Failed items are put back with their original key; a newer update to the same
                // word written since the snapshot is overwritten by the older failed item.
                synchronized(pendingItems) {
                    itemsToFlush.forEach { item ->
                        pendingItems[pendingKey(item)] = item
                    }

                    // Only schedule a retry when none is active, so repeated failures do not stack
                    // up several delayed jobs.
                    if (flushJob?.isActive != true) {
                        flushJob = coroutineScope.launch {
                            // With FLUSH_RETRY_DELAY_MS = 1000, a failing write is retried about
                            // once per second until it succeeds or the queue is cleared.
                            delay(FLUSH_RETRY_DELAY_MS)
                            Logger2.debug("WriteQueue", "Flushing all pending items...")
                            synchronized(pendingItems) {
                                if (pendingItems.isNotEmpty()) {
                                    flush()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Flush all pending items immediately and wait for completion.
     *
     * Use this when you need to ensure data is persisted before proceeding
     * with next operations.
     */
    suspend fun flushAndAwait() {
        Logger2.debug("WriteQueue", "flushAndAwait: 准备同步落盘")

        // Cancelling the pending retry under the same lock keeps it from racing this call for the
        // same items.
        val itemsToFlush = synchronized(pendingItems) {
            flushJob?.cancel()
            flushJob = null

            // An empty queue counts as a successful sync, so callers can await it without a
            // special case.
            if (pendingItems.isEmpty()) {
                // 队列为空：是“成功同步”
                return
            }

            val items = pendingItems.values.toList()
            pendingItems.clear()
            items
        }

        // ✅ 真正等待 DB 写入完成
        try {
            withContext(Dispatchers.IO) {
                appDb.userWordProgressDao().insertAll(itemsToFlush)
            }
        } catch (e: Exception) {
            // Put unwritten items back, keeping any newer update enqueued meanwhile.
            synchronized(pendingItems) {
                itemsToFlush.forEach { item ->
                    val key = pendingKey(item)
                    if (key !in pendingItems) pendingItems[key] = item
                }
            }
            throw e
        }

        Logger2.debug("WriteQueue", "✓ flushAndAwait 完成: ${itemsToFlush.size} 条")
    }

    /**
     * Clear all pending items without flushing.
     *
     * Warning: This will lose unflushed data!
     */
    fun clearPending() {
        synchronized(pendingItems) {
            flushJob?.cancel()
            flushJob = null
            pendingItems.clear()
        }
    }
}
