package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import com.dk.pelsaza.model.Pelsaza
import theme.ColorSchemes

/**
 * Full-screen graph view with the selection panel pinned bottom-left and the level control
 * bottom-right, both drawn over the graph.
 */
@Composable
internal fun StyledPelsazaMapGraphContent(
    colorScheme: ColorScheme,
    entriesByKey: Map<String, RootTreeNode>,
    items: List<RootTreeLink>,
    count: Int?,
    onChange: (Int?) -> Unit,
    pelsaza: Pelsaza,
    title: String,
    nodeStyles: Map<String, Any?>,
    edgeStyles: Map<String, Any?>,
    selectedKey: MutableState<String>,
    expanded: MutableState<Boolean>,
    hovered: MutableState<String?>,
    focused: MutableState<String?>,
    onSelect: (String) -> Unit,
    scale: Float,
    dragOffset: MutableState<Offset>,
    zoom: MutableState<Float>,
    content: @Composable (String) -> Unit,
    subtitle: String
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ColorSchemes.graphBackground(colorScheme)),
        contentAlignment = Alignment.TopStart
    ) {
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(),
            propagateMinConstraints = false
        ) {
            // The count is passed as the level spacing override, so null leaves spacing to the
            // overlay.
            PelsazaGraphOverlay(
                pelsaza = pelsaza,
                title = title,
                entries = entriesByKey,
                nodeStyles = nodeStyles,
                edgeStyles = edgeStyles,
                levelSpacingOverride = count,
                selectedKey = selectedKey,
                expanded = expanded,
                hoveredNode = hovered,
                hoveredEdge = focused,
                onNodeSelected = onSelect,
                scaleFactor = scale,
                colorScheme = colorScheme,
                dragOffset = dragOffset,
                zoom = zoom,
                nodeContent = content,
                overlayText = subtitle
            )
        }
        // Read from the shared state on each recomposition, so the bottom panel follows whatever
        // node the overlay last selected.
        val key = selectedKey.value
        val selectedEntry = entriesByKey[key]
        // Links touching the selected key at either end; a self-link appears once, and an unknown
        // key gives an empty list with a null entry.
        val relations = items.filter { it.from == key || it.to == key }
        RootTreeTones.SelectionInfo(
            selectedKey.value,
            selectedEntry,
            relations,
            Modifier
                .align(alignment = Alignment.BottomStart)
                .padding(12.dp)
        )
        // Keyed on onChange, so the lambda is rebuilt only when the callback itself changes.
        val onCountChange = remember(onChange) { { value: Int? -> onChange(value) } }
        RootTreeTones.LevelControl(
            count,
            onCountChange,
            Modifier
                .align(alignment = Alignment.BottomEnd)
                .padding(12.dp)
        )
    }
}
