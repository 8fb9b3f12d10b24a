/*
 * Shows root-family graphs as a list sorted without regard to case, with a search field and an
 * alphabet sidebar for jumping through the list. The picker builds a map from each index letter to
 * its first list position and gives it to the sidebar. Tapping a letter scrolls the shared
 * LazyListState, and the first visible item in that same state decides which sidebar letter is
 * highlighted. The query and the selected root belong to the caller: the picker only reports edits
 * and taps through callbacks, and it never filters the list itself.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import app.model.RootFamilyGraph
import theme.accentColor
import theme.borderColor
import theme.fieldBackgroundColor
import theme.primaryTextColor
import theme.secondaryTextColor
import theme.textSizeBody
import theme.textSizeCaption
import theme.textSizeSmall
import theme.textSizeTitle
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import braneno.catalog.app.data.local.db.roundedBorder

@Composable
fun rootListItem(
    root: RootFamilyGraph,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The selected row gets a faint accent background, an accent bar on its left edge and an
    // accent title, so selection shows in three places at once.
    val colorScheme = MaterialTheme.colorScheme
    Row(
        modifier = Modifier.fillMaxWidth().clipRoundedCornersWith(12f).background(if (selected) colorScheme.accentColor.copy(alpha = 0.1f) else Color.Transparent).clickable(onClick = onClick).padding(horizontal = 8.dp, vertical = 9.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.width(3.dp).height(34.dp).clipRoundedCornersWith(999f).background(if (selected) colorScheme.accentColor else Color.Transparent))
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(root.root, color = if (selected) colorScheme.accentColor else colorScheme.primaryTextColor, fontSize = textSizeTitle, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // The subtitle falls back to rootExplanation when rootMeaning is blank, so a row still
            // has a second line when the meaning is missing.
            Text(root.rootMeaning.ifBlank { root.rootExplanation }, color = colorScheme.secondaryTextColor, fontSize = textSizeSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        // The count excludes nodes whose type is "root", so a graph with one root node and five
        // others shows 5.
        Text("${root.graph.nodes.count { it.type != "root" }} 词", color = colorScheme.secondaryTextColor, fontSize = textSizeSmall)
    }
}

@Composable
fun RootTreeGraphPicker(graphs: List<RootFamilyGraph>, selectedRoot: String?, query: String, selectedLevel: Int?, isSyncing: Boolean, onQueryChange: (String) -> Unit, onSelectRoot: (RootFamilyGraph) -> Unit) {
    val colorScheme = MaterialTheme.colorScheme
    // The list is re-sorted only when the graphs list changes, and lowercase keys put "Ab" and
    // "ab" side by side. Both letterToIndex and the list rely on this one order.
    val sorted = remember(graphs) { graphs.sortedBy { it.root.lowercase() } }
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // First list index for every index letter present in the sorted list
    val letterToIndex = remember(sorted) {
        // groupBy keeps the encounter order, so first() is the smallest index for each letter. For
        // example, sorted ["ab", "Act", "bio"] gives A→0 and B→2.
        sorted.mapIndexedNotNull { index, root -> root.root.toIndexLetter()?.let { it to index } }.groupBy({ it.first }, { it.second }).mapValues { it.value.first() }
    }
    val availableLetters = remember(letterToIndex) { letterToIndex.keys }
    val firstCharOfVisible by remember(sorted, listState) {
        derivedStateOf {
            // The clamp keeps the index valid for an empty list: lastIndex -1 is raised to 0,
            // getOrNull(0) returns null, and the result is "". Unlike toIndexLetter, this takes
            // the untrimmed first character and does not map it to "#".
            val firstIdx = listState.firstVisibleItemIndex.coerceAtMost(sorted.lastIndex.coerceAtLeast(0))
            sorted.getOrNull(firstIdx)?.root?.firstOrNull()?.uppercaseChar()?.toString() ?: ""
        }
    }
    Column(Modifier.fillMaxWidth().padding(horizontal = 14.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("词根树库", color = colorScheme.primaryTextColor, fontSize = textSizeTitle, fontWeight = FontWeight.SemiBold)
            // Syncing takes priority over the level, so the level is only shown once syncing has
            // finished.
            Text(when { isSyncing -> "同步中"; selectedLevel == null -> "${graphs.size} 个词根"; else -> "Level $selectedLevel / ${graphs.size} 个词根" }, color = colorScheme.secondaryTextColor, fontSize = textSizeCaption)
        }
        BasicTextField(value = query, onValueChange = onQueryChange, singleLine = true, textStyle = TextStyle(color = colorScheme.primaryTextColor, fontSize = textSizeBody), cursorBrush = SolidColor(colorScheme.accentColor), modifier = Modifier.fillMaxWidth().clipRoundedCornersWith(14f).background(colorScheme.fieldBackgroundColor).roundedBorder(14f, 1.dp, colorScheme.borderColor.copy(alpha = 0.5f)).padding(horizontal = 12.dp, vertical = 10.dp), decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) { innerTextField() }
                // The clear mark appears only while there is text, and it clears the field through
                // the same onQueryChange path as typing does.
                if (query.isNotEmpty()) {
                    Text("×", color = colorScheme.secondaryTextColor, fontSize = textSizeBody, modifier = Modifier.clickable { onQueryChange("") })
                }
            }
        })
        // Capping the height at 420dp makes the LazyColumn scroll inside the row instead of
        // growing with the number of roots.
        Row(Modifier.fillMaxWidth().heightIn(max = 420.dp), verticalAlignment = Alignment.Top) {
            LazyColumn(Modifier.weight(1f), state = listState, verticalArrangement = Arrangement.spacedBy(4.dp)) {
                items(sorted) { graph ->
                    rootListItem(graph, graph.root == selectedRoot, { onSelectRoot(graph) })
                }
            }
            // The sidebar is only shown when there are roots, because with an empty list it would
            // have no letters and no index to scroll to.
            if (sorted.isNotEmpty()) {
                // A letter missing from the map does nothing. scrollToItem jumps straight to the
                // item without animating, and it runs in the composition's coroutine scope, so it
                // is cancelled if the picker leaves the screen.
                val scrollToLetter: (String) -> Unit = remember(letterToIndex, coroutineScope, listState) {
                    { letter -> letterToIndex[letter]?.let { index -> coroutineScope.launch { listState.scrollToItem(index) } } }
                }
                RootTreeAlphabetSidebar(availableLetters = availableLetters, currentLetter = firstCharOfVisible, onSelectLetter = scrollToLetter, modifier = Modifier.padding(start = 4.dp))
            }
        }
    }
}

// Sidebar letter for a root: upper-case Latin letter, "#" for any other character, null when blank
private fun String.toIndexLetter(): String? {
    // Leading whitespace is trimmed before testing. An all-blank string returns null, so its root
    // gets no index letter.
    val firstChar = trim().firstOrNull() ?: return null
    return when {
        // Only ASCII letters count as letters: " bio" gives "B", while "érg" or "3d" gives "#".
        firstChar in 'a'..'z' || firstChar in 'A'..'Z' -> firstChar.uppercaseChar().toString()
        else -> "#"
    }
}

@Composable
private fun RootTreeAlphabetSidebar(
    availableLetters: Set<String>,
    currentLetter: String,
    onSelectLetter: (String) -> Unit,
    modifier: Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme
    // The fixed list sets the display order, A to Z and then "#", no matter how the available
    // letters are ordered in the set.
    val letters = remember { listOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#") }
    // Letters with no roots are left out entirely rather than greyed, so the sidebar only lists
    // letters it can scroll to.
    val displayLetters = remember(availableLetters) { letters.filter { it in availableLetters } }
    Column(
        modifier = modifier.padding(start = 0.dp, top = 0.dp, end = 2.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        displayLetters.forEach { letter ->
            val isSelected = letter == currentLetter
            // Each letter sits in a fixed 16dp circle. The selected letter gets a filled accent
            // background and white text, and the others are faded accent text.
            Box(
                modifier = Modifier.size(16.dp).clipRoundedCornersWith(999f).background(
                    if (isSelected) colorScheme.accentColor else Color.Transparent
                ).clickable { onSelectLetter(letter) },
                contentAlignment = Alignment.Center
            ) {
                // Setting the line height equal to the font size and trimming both sides keeps the
                // glyph centred vertically within the small circle.
                Text(
                    text = letter,
                    color = if (isSelected) Color.White else colorScheme.accentColor.copy(alpha = 0.5f),
                    fontSize = textSizeSmall,
                    fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                    lineHeight = textSizeSmall,
                    style = TextStyle(lineHeightStyle = LineHeightStyle(alignment = LineHeightStyle.Alignment.Center, trim = LineHeightStyle.Trim.Both)),
                )
            }
        }
    }
}
