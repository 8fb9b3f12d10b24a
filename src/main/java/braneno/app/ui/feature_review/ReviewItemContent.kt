/*
 * Adds one selectable card per book to a lazy list, keeping the chosen book's id in shared mutable
 * state.
 */
package braneno.app.ui.feature_review

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import braneno.app.ui.main.BookOption
import braneno.app.ui.main.BookOptionCard

/**
 * A card shows as selected when its id equals state.value. remember(book) keeps the click lambda
 * stable until the book changes.
 */
internal fun LazyListScope.ReviewItemContent(
    state: MutableState<String?>,
    books: List<BookOption>
) = itemsIndexed(books) { _, book ->
    BookOptionCard(
        option = book,
        selected = state.value == book.id,
        onClick = remember(book) { { state.value = book.id } }
    )
}
