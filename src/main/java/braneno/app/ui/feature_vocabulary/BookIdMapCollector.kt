/*
 * Adapts a String collector to accept BookState: each emitted state is passed on as just its
 * bookId.
 */
package braneno.app.ui.feature_vocabulary

import kotlinx.coroutines.flow.FlowCollector
import braneno.fu.app.data.state.BookState

internal class BookIdMapCollector(
    private val upstream: FlowCollector<String>,
) : FlowCollector<BookState> {
    override suspend fun emit(value: BookState) {
        upstream.emit(value.bookId)
    }
}
