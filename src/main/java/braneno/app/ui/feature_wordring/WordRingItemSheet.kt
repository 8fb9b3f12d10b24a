package braneno.app.ui.feature_wordring

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The root picker sheet: a search field over the roots whose text contains the query. */
@Composable
fun WordRingItemSheet(
    roots: List<WordRingRootSummary>,
    selectedRoot: String,
    query: String,
    onQueryChange: (String) -> Unit,
    onRootClick: (WordRingRootSummary) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(8.dp))
        roots
            .filter { it.root.contains(query, ignoreCase = true) }
            .forEach { root -> rootPickerItem(root, root.root == selectedRoot) { onRootClick(root) } }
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
