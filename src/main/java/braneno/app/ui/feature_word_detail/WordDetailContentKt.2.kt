package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.Resources2
import braneno.app.ui.common.clickableDefaultShape

@Composable
internal fun ExampleSentencesSection(
    items: List<ExampleDisplay>,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    primaryColor: Color,
    secondaryColor: Color,
    accentColor: Color,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    onItemClick: (ExampleDisplay) -> Unit,
    onItemLongClick: (Long) -> Unit,
    resetKey: Any?,
    onSelectedChanged: (Int) -> Unit,
    onAllClick: () -> Unit,
) {
    val colorScheme = WordDetailStyles.buildColorScheme(secondaryColor)
    val listState = rememberLazyListState()
    // Runs on first composition and on every resetKey change, returning the row to its start when
    // the shown word changes.
    LaunchedEffect(resetKey) {
        scrollToFirst(listState)
    }
    // Re-run whenever the selection, the item count or the reset key changes, so a shrinking list
    // or a new word re-syncs the row to the selected index instead of keeping a stale position.
    LaunchedEffect(selectedIndex, items.size, resetKey) {
        syncSelected(items, listState, selectedIndex)
    }
    // Keyed on resetKey so a new word starts the indicator at the first dot; without the key the
    // old centered index would carry over and could exceed the new list's last index, leaving no
    // dot highlighted.
    var centeredIndex by remember(resetKey) { mutableIntStateOf(0) }
    // Keyed only on listState, so the collector starts once and keeps running across
    // recompositions; it reports changes through the setter rather than reading centeredIndex
    // again.
    LaunchedEffect(listState) {
        trackCentered(listState, centeredIndex) { centeredIndex = it }
    }
    // Shared by every card in the row and reset per word, so each item builder can write into it
    // and cards from a previous word do not set the height for the new ones.
    val cardHeight = remember(resetKey) { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ExampleHeaderTitle(
                Resources2.exampleHeaderResource.value,
                "\u4f8b\u53e5",
                chineseFont,
                secondaryColor,
            )
            // The "all" link is shown only when there is more than one example; with one or none
            // there is nothing more to list.
            if (items.size > 1) {
                Text(
                    "\u5168\u90e8 >",
                    color = colorScheme.secondary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = chineseFont,
                    modifier = Modifier.clickableDefaultShape(onAllClick),
                )
            }
        }
        Spacer(modifier = Modifier.height(6.dp))
        // With no examples, the row, the spacer and the indicator are all skipped, leaving only
        // the header and the 6.dp gap.
        if (items.isNotEmpty()) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                items(items) { item ->
                    WordRelatedItemsBuilder(
                        item = item,
                        englishFont = englishFont,
                        chineseFont = chineseFont,
                        primaryColor = primaryColor,
                        secondaryColor = secondaryColor,
                        accentColor = accentColor,
                        density = density,
                        cardHeight = cardHeight,
                        onClick = onItemClick, onLongClick = onItemLongClick,
                        onSelected = onSelectedChanged,
                    )
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // Page indicator: one dot per example, the centered one larger and stronger
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Dots follow the centered card rather than selectedIndex, so the indicator tracks
                // scrolling even before a selection is reported.
                items.indices.forEach { index ->
                    val selected = index == centeredIndex
                    Box(
                        modifier = Modifier
                            .size(if (selected) 6.dp else 5.dp)
                            .clip(CircleShape)
                            .background(
                                if (selected) secondaryColor.copy(alpha = 0.45f)
                                else secondaryColor.copy(alpha = 0.15f)
                            ),
                    )
                    // A gap goes only between dots, so n dots get n - 1 spacers; for example, 3
                    // examples give 5 + 5 = 10.dp of gaps.
                    if (index < items.lastIndex) Spacer(modifier = Modifier.width(5.dp))
                }
            }
        }
    }
}

@Composable
internal fun MeaningItem(
    rootPart: String,
    meaning: String,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    accentColor: Color,
    keyColor: Color,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = rootPart,
            modifier = Modifier.width(68.dp),
            color = accentColor,
            fontSize = WordDetailStyles.bodyTextSize,
            fontWeight = WordDetailStyles.regularFontWeight,
            fontFamily = englishFont,
        )
        Text(
            text = meaning,
            modifier = Modifier.weight(1f),
            color = keyColor,
            fontSize = WordDetailStyles.bodyTextSize,
            fontWeight = WordDetailStyles.regularFontWeight,
            fontFamily = chineseFont,
            lineHeight = WordDetailStyles.headingTextSize,
        )
    }
}
