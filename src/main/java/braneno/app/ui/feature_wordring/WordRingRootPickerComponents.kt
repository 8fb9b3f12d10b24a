package braneno.app.ui.feature_wordring

import androidx.compose.foundation.clickable
import androidx.compose.material3.FilterChip
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import braneno.app.ui.feature_vocabulary.list.RootWordAlphabetSidebar

/**
 * The root picker sheet: a search field over the roots whose text contains the query, listed lazily
 * (an empty row when none is left) beside a letter rail that scrolls to the letter's first root.
 */
@Composable
fun WordRingItemSheet(
    roots: List<WordRingRootSummary>,
    selectedRoot: String,
    query: String,
    onQueryChange: (String) -> Unit,
    onRootClick: (WordRingRootSummary) -> Unit,
) {
    // Case-insensitive substring match; an empty query keeps every root.
    val filtered = roots.filter { it.root.contains(query, ignoreCase = true) }
    // Maps each index letter to the position of its first root in the filtered list. For example,
    // [ab, ad, bi] gives A→0 and B→2. Positions follow the filtered list, so they shift with the
    // query.
    val letterIndexes = filtered.withIndex().groupBy({ firstLetter(it.value.root) }, { it.index }).mapValues { it.value.first() }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        RootSearchField(Modifier.fillMaxWidth(), query, onQueryChange)
        Spacer(modifier = Modifier.height(8.dp))
        // The 420dp cap makes the list scroll inside the sheet instead of growing with it.
        Box(modifier = Modifier.fillMaxWidth().heightIn(max = 420.dp)) {
            @Suppress("UNCHECKED_CAST")
            LazyColumn(state = listState, content = RootPickerLambda(1, filtered, selectedRoot, onRootClick) as LazyListScope.() -> Unit)
            // The rail offers only letters present in the filtered roots, and no letter is marked
            // selected.
            @Suppress("UNCHECKED_CAST")
            alphabetSidebar(letterIndexes.keys, null, RootPickerLambda(0, letterIndexes, scope, listState) as (String) -> Unit, Modifier.align(Alignment.CenterEnd))
        }
    }
}

/** One root row of the picker; the selected root is drawn bold in the primary color. */
@Composable
fun rootPickerItem(item: WordRingRootSummary, selected: Boolean, onClick: () -> Unit) {
    Text(
        text = item.root,
        color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 10.dp)
    )
}

/** The picker's search field, one line. */
@Composable
fun RootSearchField(modifier: Modifier, query: String, onQueryChange: (String) -> Unit) {
    OutlinedTextField(value = query, onValueChange = onQueryChange, singleLine = true, modifier = modifier)
}

/** A level chip of the ring's filter row. */
@Composable
fun selectChip(label: String, selected: Boolean, onClick: () -> Any?) {
    FilterChip(selected = selected, onClick = { onClick() }, label = { Text(label) })
}

/** The letter rail beside the root list; it is the list screens' rail. */
@Composable
fun alphabetSidebar(letters: Set<String>, selectedLetter: String?, onLetterClick: (String) -> Unit, modifier: Modifier) {
    RootWordAlphabetSidebar(letters, selectedLetter, onLetterClick, modifier)
}

/** The index letter of a root: its first letter in upper case, "#" for anything else. */
fun firstLetter(root: String): String {
    // Leading blanks are skipped. A blank root, or one starting with a digit or symbol, goes under
    // "#". Any Unicode letter counts, so a letter without case is kept as it is.
    val first = root.trim().firstOrNull()
    return if (first != null && first.isLetter()) first.uppercaseChar().toString() else "#"
}
