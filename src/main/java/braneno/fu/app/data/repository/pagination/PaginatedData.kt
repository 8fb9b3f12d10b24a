package braneno.fu.app.data.repository.pagination

/**
 * 分页数据包装
 *
 * 用于统一处理分页加载的数据，简化数据流处理。
 *
 * @param T 数据项类型
 * @property items 当前页的数据项列表
 * @property currentPage 当前页码
 * @property hasMore 是否还有更多数据
 * @property totalCount 总数据量
 */
data class PaginatedData<T>(
    val items: List<T>,
    val currentPage: Int,
    val hasMore: Boolean,
    val totalCount: Int
)
