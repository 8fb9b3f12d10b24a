package braneno.fu.app.ui.main

import androidx.compose.runtime.MutableState
import braneno.app.ui.main.BookOption

/**
 * Leaves the selection as is when it matches a book; an empty list sets it to null.
 */
internal fun ensureInitialBookSelected(
    books: List<BookOption>,
    selectedId: MutableState<String?>
) {
    val current = selectedId.value
    // Fall back to the first book when nothing valid is selected
    if (current == null || books.none { it.id == current }) {
        selectedId.value = books.firstOrNull()?.id
    }
}
