/*
 * Fills a lazy list with the word detail feed: an intro item, then either example rows or
 * past-exam rows chosen by moreType, then one trailing empty item. The row data comes from the
 * view model's UI state.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.model.WordSupplementaryInfo

/**
 * The item count is read from uiState.value while this builder runs, so the number of rows follows
 * the state at that moment.
 */
fun LazyListScope.wordDetailFeedItems(
    detail: WordSupplementaryInfo?,
    moreType: WordDetailMoreType,
    bodyFont: FontFamily,
    titleFont: FontFamily,
    textColor: Color,
    subtleColor: Color,
    accentColor: Color,
    uiState: State<WordDetailUiState>,
    viewModel: WordDetailViewModel,
) {
    // The intro item is added first for both feed types.
    item {
        wordSectionContent(detail, moreType, bodyFont, titleFont, textColor)
    }
    when (moreType) {
        WordDetailMoreType.EXAMPLES -> {
            val examples = uiState.value.visibleExamples
            // An empty list yields a single placeholder item instead of zero rows, so the feed
            // never shows only the intro.
            if (examples.isEmpty()) {
                item {
                    WordDetailMoreEmpty(bodyFont)
                }
            } else {
                // Each row gets the whole examples list plus its own index, with subtleColor for
                // titles, textColor for subtitles and accentColor for dividers.
                items(examples.size) { index ->
                    WordMoreItemContent(
                        words = examples,
                        primaryFont = titleFont,
                        secondaryFont = bodyFont,
                        titleColor = subtleColor,
                        subtitleColor = textColor,
                        dividerColor = accentColor,
                        viewModel = viewModel,
                    ).run { Item(index) }
                }
            }
        }
        WordDetailMoreType.PAST_EXAMS -> {
            val pastExamExamples = uiState.value.visiblePastExamExamples
            if (pastExamExamples.isEmpty()) {
                item {
                    WordDetailMoreEmpty(bodyFont)
                }
            } else {
                // Past-exam rows use a different item type from plain examples, and here textColor
                // is passed as the accentColor argument.
                items(pastExamExamples.size) { index ->
                    WordDetailExampleItem(
                        words = pastExamExamples,
                        primaryFont = titleFont,
                        secondaryFont = bodyFont,
                        titleColor = subtleColor,
                        accentColor = textColor,
                        viewModel = viewModel,
                    ).run { Item(index) }
                }
            }
        }
    }
    // This content-free item is appended last in every case, after the rows or the placeholder.
    item {}
}
