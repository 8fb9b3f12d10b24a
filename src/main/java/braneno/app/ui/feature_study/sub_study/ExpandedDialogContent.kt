/*
 * Holds the state of an expanded picker dialog and, when invoked inside a column, draws
 * graphPicker followed by bottom spacing. Search text, selected index and expansion are read from
 * the MutableState holders. Picking an entry writes the index back and reports the filter, index
 * and scroll offset to onEntryPicked.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import model.RootFamilyEntry
import theme.Dimens

internal class ExpandedDialogContent(
    private val entries: List<RootFamilyEntry>,
    private val selectedEntity: RootFamilyEntry?,
    private val filterState: MutableState<String>,
    private val onEntryPicked: (String, Int, Int) -> Unit,
    private val selectedIndex: MutableState<Int?>,
    private val searchText: MutableState<String>,
    private val expanded: MutableState<Boolean>,
    private val scrollState: MutableState<Int>,
) {
    @Composable
    operator fun invoke(it: ColumnScope) {
        graphPicker(
            entries = entries,
            selectedRoot = selectedEntity?.root.orEmpty(),
            searchText = searchText.value,
            selectedIndex = selectedIndex.value,
            expanded = expanded.value,
            onSearchTextChanged = remember { { text: String -> searchText.value = text } },
            onEntrySelected = remember(filterState, onEntryPicked, selectedIndex) {
                { index: Int ->
                    selectedIndex.value = index
                    // filterState and scrollState are read when the click happens, not when the
                    // lambda is built, so the callback always gets their current values.
                    onEntryPicked(filterState.value, index, scrollState.value)
                }
            },
        )
        Spacer(modifier = Modifier.height(Dimens.bottomSpacing))
    }
}
