/*
 * Splits totalCount items into offset/limit slices, loads each through the loader in order and
 * emits it as a numbered page.
 */
package braneno.fu.app.data.repository.pagination

import kotlinx.coroutines.flow.FlowCollector

internal class LoadPageByPageCollector<T>(
    private val pageSize: Int,
    private val totalCount: Int,
    private val loader: suspend (offset: Int, limit: Int) -> List<T>
) {
    // Emits one PaginatedData per page until all totalCount items are loaded.
    suspend fun collectPage(collector: FlowCollector<PaginatedData<T>>) {
        // Nothing is emitted for a zero or negative total.
        if (totalCount <= 0) return
        var page = 0
        var hasMore = true
        var offset = 0
        while (hasMore) {
            // The last slice is trimmed: pageSize 10 with a total of 25 gives limits 10, 10, 5.
            val limit = minOf(pageSize, totalCount - offset)
            val items = loader(offset, limit)
            // Computed from totalCount, not from how many items the loader returned.
            hasMore = offset + limit < totalCount
            collector.emit(
                PaginatedData(
                    items = items,
                    currentPage = page,
                    hasMore = hasMore,
                    totalCount = totalCount
                )
            )
            offset += limit
            page++
        }
    }
}
