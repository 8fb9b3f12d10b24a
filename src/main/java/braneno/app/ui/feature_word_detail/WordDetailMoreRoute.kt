/*
 * Shows a full-screen list of either a word's examples or its past-exam examples, chosen by
 * WordDetailMoreType, inside the app theme. The screen takes a WordDetailViewModel from Koin, asks
 * it to load the word for wordId, and hands its events to a word speaker together with the live
 * state holder. Font and background indices from the UI state pick typefaces and a palette, each
 * guarded against out-of-range values. The body shows a spinner, the list, or a message, with the
 * top bar drawn over it and a lookup dialog whenever the state holds a lookup result.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import theme.AppColors
import theme.AppTheme
import theme.AppTypography
import theme.BackgroundPalettes
import braneno.app.ui.common.AppCenteredActionTopBar
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import braneno.ads.app.platform.rememberWordSpeaker

/**
 * Placeholder card used in place of a list that has no entries; it shares the intro card's
 * rounded, translucent style so the two stack evenly.
 */
@Composable
internal fun WordDetailMoreEmpty(bodyFont: FontFamily) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clipRoundedCornersWith(18.dp)
            .background(Color.White.copy(alpha = 0.12f))
            .padding(horizontal = 18.dp, vertical = 28.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "暂无内容",
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.58f),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = bodyFont
        )
    }
}

/**
 * Header card at the top of the list: the title is set in the display font at 26sp, and the
 * subtitle in the body font at 66% alpha of the caller's colour.
 */
@Composable
internal fun WordDetailMoreIntro(
    title: String,
    subtitle: String,
    bodyFont: FontFamily,
    displayFont: FontFamily,
    onSurfaceColor: Color
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clipRoundedCornersWith(18.dp)
            .background(Color.White.copy(alpha = 0.12f))
            .padding(horizontal = 18.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        Text(
            text = title,
            color = onSurfaceColor,
            fontSize = 26.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = displayFont,
            lineHeight = 31.sp
        )
        Text(
            text = subtitle,
            color = onSurfaceColor.copy(alpha = 0.66f),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = bodyFont,
            lineHeight = 18.sp
        )
    }
}

/**
 * Public entry point; the theme wrapper is needed because the empty-state card reads
 * MaterialTheme.colorScheme.
 */
@Composable
fun WordDetailMoreRoute(
    type: WordDetailMoreType,
    wordId: Long?,
    onBack: () -> Unit
) {
    AppTheme.ThemedContent {
        WordDetailMoreScreen(type = type, wordId = wordId, onBack = onBack)
    }
}

/**
 * The view model comes from Koin unless a caller passes one in.
 */
@Composable
private fun WordDetailMoreScreen(
    type: WordDetailMoreType,
    wordId: Long?,
    onBack: () -> Unit,
    viewModel: WordDetailViewModel = koinViewModel()
) {
    // The holder is kept apart from the delegated value so the event collector below can read
    // fresh state without being restarted.
    val uiStateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateHolder
    val wordSpeaker = rememberWordSpeaker()

    // Keyed on wordId, so a new id reloads the word; a null id is passed through unchanged.
    LaunchedEffect(wordId) {
        initializeBrowseWordDetail(viewModel, wordId)
    }

    LaunchedEffect(viewModel) {
        // This effect is keyed on viewModel, so it does not restart when uiState changes; it reads
        // the state holder, so each event sees the current word.
        collectWordDetailEvents(viewModel, wordSpeaker, uiStateHolder)
    }

    val fontOptions = AppTypography.FontOptions
    val displayFontOptions = AppTypography.DisplayFontOptions
    // An out-of-range index falls back to the first option: with three fonts, an index of 5 gives
    // option 0. Both option lists must be non-empty for this fallback to work.
    val bodyFont = if (uiState.fontStyleIndex in fontOptions.indices) {
        fontOptions[uiState.fontStyleIndex]
    } else {
        fontOptions[0]
    }
    // Checked against its own list, so an index valid for the body fonts but past the end of the
    // display fonts pairs the indexed body font with display option 0.
    val displayFont = if (uiState.fontStyleIndex in displayFontOptions.indices) {
        displayFontOptions[uiState.fontStyleIndex]
    } else {
        displayFontOptions[0]
    }
    // Unlike the fonts, this clamps instead of resetting: an index of -1 gives palette 0, and one
    // past lastIndex gives the last palette.
    val palette = remember(uiState.bgColorIndex) {
        BackgroundPalettes[uiState.bgColorIndex.coerceIn(0, BackgroundPalettes.lastIndex)]
    }
    // This colour fills both gradient stops, so the background is flat; it is also the top bar's
    // background, so the bar blends into the page.
    val backgroundTop = remember(palette) { palette.background.copy(alpha = 0.95f) }
    // Composites 15% white over backgroundTop to give one opaque card colour, recomputed only when
    // backgroundTop changes.
    val cardColor = remember(backgroundTop) {
        Color.White.copy(alpha = 0.15f).compositeOver(backgroundTop)
    }
    val onSurfaceColor = AppColors.textColor
    val dividerColor = onSurfaceColor.copy(alpha = 0.06f)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    0f to backgroundTop,
                    1f to backgroundTop
                )
            )
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Loading wins over both error and word, so a reload shows the spinner even while an old
        // word is still in the state.
        if (uiState.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = onSurfaceColor.copy(alpha = 0.72f),
                strokeWidth = 3.dp
            )
        } else if (uiState.error == null && uiState.word != null) {
            // uiState is a delegated property, so the null check above gives no smart cast;
            // checkNotNull restates it.
            val word = checkNotNull(uiState.word)
            // The 84dp top padding keeps the first item clear of the top bar, which is drawn later
            // in the same Box on top of the list.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 84.dp),
                contentPadding = PaddingValues(horizontal = 18.dp, vertical = 18.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                item {
                    WordDetailMoreIntro(
                        title = type.title,
                        subtitle = word.wordName,
                        bodyFont = bodyFont,
                        displayFont = displayFont,
                        onSurfaceColor = onSurfaceColor
                    )
                }
                when (type) {
                    WordDetailMoreType.EXAMPLES -> {
                        // When the list is empty, the placeholder item is added and items(0) adds
                        // nothing after it.
                        if (word.examples.isEmpty()) item { WordDetailMoreEmpty(bodyFont) }
                        items(word.examples.size) { index ->
                            val example = word.examples[index]
                            // The audio key is the example's id, or, when that is blank, one built
                            // from the word and the position, such as "apple_example_2" for the
                            // third example.
                            ExampleCard(
                                modifier = Modifier.fillMaxWidth(),
                                english = example.english,
                                chinese = example.chinese,
                                englishFont = displayFont,
                                chineseFont = bodyFont,
                                backgroundColor = cardColor,
                                englishColor = onSurfaceColor,
                                chineseColor = onSurfaceColor.copy(alpha = 0.66f),
                                onClick = { viewModel.playAudio(example.url, example.id.ifBlank { "${word.wordName}_example_$index" }, example.english) },
                                onWordClick = viewModel::lookupWord,
                                isWordClickable = viewModel::isLookupCandidate
                            )
                        }
                    }
                    WordDetailMoreType.PAST_EXAMS -> {
                        if (word.pastExamExamples.isEmpty()) item { WordDetailMoreEmpty(bodyFont) }
                        // Past-exam cards get the same lookup hooks; isLookupCandidate is passed
                        // as hasDefinition.
                        items(word.pastExamExamples.size) { index ->
                            PastExamListCard(
                                example = word.pastExamExamples[index],
                                englishFont = displayFont,
                                chineseFont = bodyFont,
                                backgroundColor = cardColor,
                                textColor = onSurfaceColor,
                                accentColor = onSurfaceColor,
                                onWordClick = viewModel::lookupWord,
                                hasDefinition = viewModel::isLookupCandidate
                            )
                        }
                    }
                }
            }
        } else {
            // Reached on an error, or when loading has finished with no error and no word; in that
            // second case the placeholder text stands in for a message.
            Text(
                text = uiState.error ?: "暂无内容",
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 32.dp),
                color = onSurfaceColor.copy(alpha = 0.72f),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }

        // Placed after the content so it draws on top of it within the Box.
        AppCenteredActionTopBar(
            title = type.title,
            onBack = onBack,
            modifier = Modifier.align(Alignment.TopStart),
            backgroundColor = backgroundTop,
            titleColor = onSurfaceColor,
            tint = onSurfaceColor
        )

        // Shown while lookupResult is non-null, and both dismiss and navigate-to-detail clear it.
        // The example is the English text of the first example, and the star reads as not
        // collected when wordContent is null.
        uiState.lookupResult?.let { lookup ->
            WordLookupDialog(
                wordName = lookup.wordName,
                meaning = lookup.displayText(),
                englishFont = displayFont,
                chineseFont = bodyFont,
                backgroundColor = cardColor,
                textColor = onSurfaceColor,
                onDismiss = viewModel::clearLookupResult,
                phonetic = lookup.phonetic,
                example = lookup.wordContent?.examples?.firstOrNull()?.english,
                isCollected = lookup.wordContent?.isCollected == true,
                onCollectChange = { viewModel.toggleLookupStar() },
                onNavigateToDetail = viewModel::clearLookupResult
            )
        }
    }
}
