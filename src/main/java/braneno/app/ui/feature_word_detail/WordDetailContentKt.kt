/*
 * Builds the word-detail screen in Compose: a collocation list with a switch that limits it to
 * three rows, a tappable definition line with a dashed underline, a horizontally scrolling
 * example-sentence strip with page dots, a root/meaning row, and a header showing the word with a
 * playback button. WordDetailContent turns the font size level into a font-scale factor, provides
 * the adjusted Density through LocalDensity, and then renders the screen through
 * WordDetailContentLambda, so every descendant's sp text is scaled. The example strip drives one
 * LazyListState from three effects: scroll to top on resetKey, scroll to the selected item, and a
 * collector that writes the centered index read by the dots.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.Subtraction_Add
import braneno.fu.app.domain.model.WordExampleSentence
import braneno.fu.app.ui.feature_word_detail.exampleSentencesCurrentPageLambda
import braneno.fu.app.ui.feature_word_detail.exampleSentencesScrollToSelectedLambda
import braneno.fu.app.ui.feature_word_detail.exampleSentencesScrollToTopLambda
import org.jetbrains.compose.resources.DrawableResource
import theme.AppColors
import theme.ThemeColors
import braneno.fu.app.domain.model.ExamSpecificDefinition
import braneno.fu.app.domain.model.WordCollocation
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import braneno.catalog.app.data.local.db.spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import app.resources.Resources2
import braneno.app.ui.common.clickableDefaultShape
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.delay
import braneno.app.ui.common.AudioWavePlaybackButton

/**
 * Renders a header row and a rounded card of collocation rows; clicking a row's phrase reports the
 * whole collocation through onItemClick.
 */
@Composable
fun CollocationsSection(
    items: List<WordCollocation>,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    backgroundColor: Color,
    textColor: Color,
    dividerColor: Color,
    accentColor: Color = AppColors.accent,
    borderColor: Color,
    modifier: Modifier = Modifier,
    onItemClick: (WordCollocation) -> Unit,
    isWordClickable: (String) -> Boolean,
    onItemLongClick: (WordCollocation) -> Unit
) {
    // Secondary tones for the switch label come from a scheme derived from textColor.
    val colorScheme = WordDetailStyles.buildColorScheme(textColor)

    // Starts true, which means the list first shows only its leading three rows.
    var showAll by remember { mutableStateOf(true) }
    // With 5 items, showAll true gives items 0–2 and false gives all 5; with 3 or fewer, take(3)
    // already returns everything.
    val displayItems = if (showAll) items.take(3) else items
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SectionHeader(
                iconResId = Res.drawable.Subtraction_Add,
                title = "\u642d\u914d",
                chineseFont = chineseFont,
                baseColor = textColor
            )

            // 开关控制
            if (items.size > 3) {
                // Shown only when there are more than three items, so for short lists the flag
                // stays true with no visible effect.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label reflects the current mode and switches when the switch changes
                    // showAll.
                    Text(
                        text = if (showAll) "前3条" else "全部",
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = chineseFont,
                        color = colorScheme.secondary
                    )
                    // Modifier.scale shrinks only the drawing, so the switch keeps its full layout
                    // size in the row.
                    Switch(
                        checked = showAll,
                        onCheckedChange = { showAll = it },
                        modifier = Modifier.scale(0.65f),
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = AppColors.highlight.copy(alpha = 0.5f),
                            checkedTrackColor = AppColors.highlight.copy(alpha = 0.2f),
                            uncheckedThumbColor = Color(0xFFEADDAF),
                            uncheckedTrackColor = Color(0xFFFFFAEF)
                        )
                    )
                }
            }
        }

        spacer(6f, Modifier)

        // With an empty list only the header is drawn, with no card behind it.
        if (displayItems.isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .clipRoundedCornersWith(12f)
                    .background(backgroundColor)
                    .padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(7.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The index is used only to decide where dividers go.
                displayItems.forEachIndexed { index, collocation ->
                    CollocationItem(
                        phrase = collocation.phrase,
                        meaning = collocation.meaning,
                        englishFont = englishFont,
                        chineseFont = chineseFont,
                        onHighlightColor = accentColor,
                        onNextWordColor = textColor,
                        onRecentLearnedColor = backgroundColor,
                        onPhraseWordClick = { onItemClick(collocation) },
                        isWordClickable = isWordClickable
                    )

                    // 分隔线（除了最后一个）
                    if (index < displayItems.size - 1) {
                        // A list of n rows gets n − 1 dividers, for example 3 rows get 2.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(dividerColor.copy(alpha = 0.15f))
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one definition as plain text that selects itself on tap; a matched definition is drawn
 * bolder and more opaque.
 */
@Composable
fun DefinitionItem(
    definition: ExamSpecificDefinition,
    isMatched: Boolean,
    chineseFont: FontFamily,
    textColor: Color,
    onSelect: (ExamSpecificDefinition) -> Unit
) {
    val colorScheme = WordDetailStyles.buildColorScheme(textColor)
    // Theme colors are read from the current MaterialTheme and passed to the underline drawer.
    val mainColor = ThemeColors.fromColorScheme(MaterialTheme.colorScheme)
    // Matched text uses alpha 0.96, others 0.82, both taken from the primary color of the derived
    // scheme.
    val textColorFinal = colorScheme.primary.copy(alpha = if (isMatched) 0.96f else 0.82f)
    // The layout holder is keyed on the definition's id and text, so a new definition starts at
    // null until onTextLayout fires, and the underline never uses a stale layout.
    val textLayoutResult = remember(definition.id, definition.definition) {
        mutableStateOf<TextLayoutResult?>(null)
    }
    // The click has no indication, so tapping shows no ripple. The drawer is rebuilt only when one
    // of its four inputs changes, and its invoke is passed to drawBehind. The bottom padding
    // leaves room below the last line for the underline.
    Text(
        text = definition.definition,
        fontSize = WordDetailStyles.bodyTextSize,
        fontWeight = if (isMatched) FontWeight.SemiBold else WordDetailStyles.regularFontWeight,
        fontFamily = chineseFont,
        lineHeight = WordDetailStyles.headingTextSize,
        color = textColorFinal,
        modifier = Modifier
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() }
            ) { onSelect(definition) }
            .drawBehind(remember(isMatched, mainColor, textColorFinal, textLayoutResult) { DashedUnderlineDrawer(isMatched, mainColor, textColorFinal, textLayoutResult) }::invoke)
            .padding(bottom = 2.dp),  // 底部留空间
        onTextLayout = { textLayoutResult.value = it }
    )
}

/**
 * Shows the example sentences as a horizontal card row under a header, with a "see all" action and
 * a dot indicator for the card nearest the center.
 */
@Composable
internal fun ExampleSentencesSection(
    items: List<WordExampleSentence>,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    primaryColor: Color,
    secondaryColor: Color,
    accentColor: Color,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    onItemClick: (WordExampleSentence) -> Unit,
    onItemLongClick: (String) -> Unit,
    isWordClickable: (String) -> Boolean,
    resetKey: Any?,
    onSelectedChanged: (Int) -> Unit,
    onAllClick: () -> Unit,
) {
    val colorScheme = WordDetailStyles.buildColorScheme(secondaryColor)
    val listState = rememberLazyListState()
    // Runs again only when resetKey changes, so the strip returns to the start for a new word but
    // keeps its position across other recompositions.
    LaunchedEffect(resetKey) {
        exampleSentencesScrollToTopLambda(listState)
    }
    // Re-scrolls whenever the selection or the item count changes, and also on reset, so the
    // selected card stays in view.
    LaunchedEffect(selectedIndex, items.size, resetKey) {
        exampleSentencesScrollToSelectedLambda(items, listState, selectedIndex)
    }
    // A new holder per resetKey resets the centered index to 0; the keyed effect below then
    // restarts with that holder.
    val centeredIndex = remember(resetKey) { mutableIntStateOf(0) }
    // Keyed on listState and the centered-index holder, so the collector keeps running across
    // recompositions and restarts with a new holder per word; it reports changes through the
    // setter rather than reading centeredIndex again.
    LaunchedEffect(listState, centeredIndex) {
        exampleSentencesCurrentPageLambda(listState, centeredIndex)
    }
    // Card height is held in dp and reset per word; it is passed to the item builder together with
    // density.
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
            SectionHeader(
                Resources2.lazyResourceUpperJ.value as DrawableResource,
                "\u4f8b\u53e5",
                chineseFont,
                secondaryColor,
            )
            // The "see all" action appears only when there are at least two examples.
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
        // Without items, the strip and the dots are both left out and only the header remains.
        if (items.isNotEmpty()) {
            // Items are emitted by WordRelatedItemsBuilder, which receives the click, long-click,
            // word-lookup and selection callbacks, so those events reach the caller through it.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                content = WordRelatedItemsBuilder(
                    items, englishFont, chineseFont, primaryColor, secondaryColor, accentColor,
                    density, cardHeight, onItemClick, onItemLongClick, isWordClickable, onSelectedChanged,
                ),
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Page indicator: one dot per example, the centered one larger and stronger
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Reading intValue here means the dots recompose whenever the collector moves the
                // centered index.
                items.indices.forEach { index ->
                    val selected = index == centeredIndex.intValue
                    // The centered dot is 6dp at alpha 0.45 and the others are 5dp at 0.15.
                    Box(
                        modifier = Modifier
                            .size(if (selected) 6.dp else 5.dp)
                            .clip(CircleShape)
                            .background(
                                if (selected) secondaryColor.copy(alpha = 0.45f)
                                else secondaryColor.copy(alpha = 0.15f)
                            ),
                    )
                    // Gaps go only between dots, so 4 examples give 3 gaps.
                    if (index < items.lastIndex) Spacer(modifier = Modifier.width(5.dp))
                }
            }
        }
    }
}

/**
 * Lays out a root part and its meaning on one line, the root in the English font and the meaning
 * in the Chinese font.
 */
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
        // The fixed 68dp width keeps the meanings aligned across rows, whatever the length of each
        // root part.
        Text(
            text = rootPart,
            modifier = Modifier.width(68.dp),
            color = accentColor,
            fontSize = WordDetailStyles.bodyTextSize,
            fontWeight = WordDetailStyles.regularFontWeight,
            fontFamily = englishFont,
        )
        // The weight gives the meaning all remaining width, so long text wraps here instead of
        // pushing the row.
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

/**
 * Entry point of the screen: it applies the font size level and then passes every state value and
 * callback on to WordDetailContentLambda.
 */
@Composable
fun WordDetailContent(
    modifier: Modifier,
    uiState: WordDetailUiState,
    onBack: () -> Unit,
    onPlayAudio: () -> Unit,
    onPlayExampleSentence: (String) -> Unit,
    onLookupWord: (String) -> Unit,
    isLookupCandidate: (String) -> Boolean,
    onSaveNotes: (String) -> Unit,
    onGoPreviousWord: () -> Unit,
    onToggleStar: () -> Unit,
    onMarkAsEasy: () -> Unit,
    onToggleAutoPlay: () -> Unit,
    onSelectDefinition: (String) -> Unit,
    onSelectFontStyle: (Int) -> Unit,
    onCycleFontSizeLevel: () -> Unit,
    onSelectBgColor: (Int) -> Unit,
    onMarkAsUnknown: () -> Unit,
    onMarkAsFuzzy: () -> Unit,
    onMarkAsKnown: () -> Unit,
    onClearLookup: () -> Unit,
    onOpenLookupPage: (String) -> Unit,
    onOpenWordRing: (String, Int) -> Unit,
    onOpenRootTree: (String, Int) -> Unit,
    onPlayWordAudio: (String, String) -> Unit,
    onOpenWordDetailMore: (WordDetailMoreType, Long) -> Unit,
    onSelectExample: (Int) -> Unit,
    onToggleLookupStar: () -> Unit
) {
    val originalDensity = LocalDensity.current
    // The level is clamped first, so 5 acts as 2 (1.2) and −1 acts as 0 (1.0); level 1 gives 1.1.
    val fontDensityMultiplier = remember(uiState.fontSizeLevel) {
        when (uiState.fontSizeLevel.coerceIn(0, 2)) { 1 -> 1.1f; 2 -> 1.2f; else -> 1.0f }
    }
    val adjustedDensity = remember(originalDensity.density, originalDensity.fontScale, fontDensityMultiplier) {
        // Only fontScale is multiplied and density is kept, so dp sizes stay the same while sp
        // text grows; with fontScale 1.0 and level 2, 15.sp draws as 18dp.
        Density(density = originalDensity.density, fontScale = originalDensity.fontScale * fontDensityMultiplier)
    }
    // Providing the adjusted Density here applies the scale to every composable beneath, including
    // the sections above when rendered inside.
    CompositionLocalProvider(LocalDensity provides adjustedDensity) {
        // WordDetailContentLambda returns a composable function, and the trailing () calls it at
        // once inside the provider's scope.
        WordDetailContentLambda(
            uiState, modifier, onBack, adjustedDensity,
            onPlayAudio, onSelectDefinition, onPlayExampleSentence, onLookupWord, isLookupCandidate,
            onSelectExample, onOpenWordDetailMore, onSaveNotes, onOpenWordRing, onOpenRootTree,
            onPlayWordAudio, onGoPreviousWord, onToggleStar, onMarkAsEasy,
            onToggleAutoPlay, onSelectFontStyle, onCycleFontSizeLevel, onSelectBgColor,
            onMarkAsUnknown, onMarkAsFuzzy, onMarkAsKnown, onClearLookup,
            onToggleLookupStar, onOpenLookupPage
        )()
    }
}

/**
 * Shows the word large and centered with its meaning and a playback button below it; the button is
 * enabled while audio plays and for a short time after a tap.
 */
@Composable
fun WordHeaderSection(
    word: String,
    meaning: String,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    wordColor: Color,
    meaningColor: Color,
    isPlaying: Boolean,
    onPlayClick: () -> Unit,
    modifier: Modifier
) {
    val wordScheme = WordDetailStyles.buildColorScheme(wordColor)
    val dimmedScheme = WordDetailStyles.buildColorScheme(meaningColor)
    // Keyed on word, so moving to another word clears the interaction flag.
    var hasInteracted by remember(word) { mutableStateOf(false) }
    // After a tap the flag turns itself off 3500 ms later; a second tap while it is still true
    // does not change the key, so the timer is not restarted.
    LaunchedEffect(hasInteracted, word) {
        if (hasInteracted) {
            delay(3500)
            hasInteracted = false
        }
    }
    // For example, with nothing playing and no tap in the last 3.5 seconds, the button is
    // disabled.
    val autoPlayVisible = isPlaying || hasInteracted
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = word, color = wordScheme.primary,
            fontSize = 38.sp, fontWeight = FontWeight.SemiBold, fontFamily = englishFont,
            letterSpacing = 0.sp, lineHeight = 44.sp
        )
        Spacer(modifier = Modifier.height(6.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = meaning, color = dimmedScheme.secondary,
                fontSize = 15.sp, fontWeight = FontWeight.Normal, fontFamily = englishFont, lineHeight = 22.sp
            )
            // The click sets the flag before calling onPlayClick, so the button stays enabled even
            // if playback has not yet reported isPlaying.
            AudioWavePlaybackButton(
                enabled = autoPlayVisible,
                onClick = {
                    hasInteracted = true
                    onPlayClick()
                },
                iconSize = 24.dp, buttonSize = 32.dp,
                inactiveColor = wordScheme.primary, activeColor = wordScheme.primary
            )
        }
    }
}
