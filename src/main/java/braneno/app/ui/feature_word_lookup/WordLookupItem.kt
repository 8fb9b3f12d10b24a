/*
 * Renders the lookup screen's header: a rounded search field that reports edits through
 * onQueryChange, then one card chosen from the query, the loading flag and the detail. The query
 * only flows one way through here, from state into the field and back out through the callback.
 * The caller owns it and must feed each new value back in state. The chosen tab lives in the
 * caller's MutableState, which is read and written here so the detail card keeps no tab state of
 * its own.
 */
package braneno.app.ui.feature_word_lookup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theme.Dimens
import braneno.app.domain.usecase.WordLookupPayload

// Header item of the lookup list: the search field followed by the card for the current state.
@Composable
internal fun LazyItemScope.WordLookupItem(
    state: WordLookupUiState,
    onQueryChange: (String) -> Unit,
    detail: WordLookupPayload?,
    selectedTab: MutableState<WordLookupSourceTab>
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The field shows state.query only, so typed text appears once the caller updates state
        // with the value passed to onQueryChange.
        CompactSearchTextField(
            value = state.query,
            onValueChange = onQueryChange,
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.SearchFieldHeight),
            shape = RoundedCornerShape(18.dp),
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            trailingIcon = {
                if (state.query.isNotEmpty()) {
                    // Clearing uses the same callback as typing, so the empty query then hides
                    // this button and selects EmptyStateCard below.
                    IconButton(onClick = { onQueryChange("") }) {
                        Icon(Icons.Filled.Close, contentDescription = "Clear")
                    }
                }
            }
        )
        // Branch order matters. A blank query beats everything. An existing detail stays shown
        // while loading, so the loading card only appears when there is no detail to show.
        when {
            // The check is isBlank, not isEmpty, so a query of only spaces still shows the clear
            // button but lands on this empty card.
            state.query.isBlank() -> EmptyStateCard()
            state.isLoading && detail == null -> LoadingCard()
            // Reached when the query is not blank, loading is false and there is no detail.
            detail == null -> EmptyHintCard()
            else -> WordLookupDetailCard(
                detail = detail,
                selectedTab = selectedTab.component1(),
                onTabSelected = { selectedTab.component2().invoke(it) },
                wordRingIndex = null
            )
        }
    }
}

// Single-line search field: the leading icon, the text and the trailing slot in one rounded row.
@Composable
private fun CompactSearchTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    shape: Shape,
    leadingIcon: @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit,
) {
    // The modifier is clipped to the shape before the background is drawn, so the fill follows the
    // rounded corners.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.clip(shape).background(MaterialTheme.colorScheme.surfaceVariant),
        singleLine = true,
        textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface),
        decorationBox = { innerTextField ->
            Row(modifier = Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                leadingIcon()
                // weight(1f) gives the text all the width left after both icons, so a missing
                // trailing icon just widens the text area.
                Box(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) { innerTextField() }
                trailingIcon()
            }
        }
    )
}
