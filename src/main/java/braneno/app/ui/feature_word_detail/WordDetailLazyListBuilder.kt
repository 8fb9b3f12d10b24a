package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.model.WordSupplementaryInfo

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
    // The intro item is always first, even when detail is null, so the feed is never empty.
    item {
        wordSectionContent(detail, moreType, bodyFont, titleFont, textColor)
    }
    when (moreType) {
        WordDetailMoreType.BOOK_EXAMPLES -> {
            val examples = uiState.value.visibleExamples
            if (examples.isEmpty()) {
                item {
                    WordDetailEmptyState(title = "No famous examples available", titleFont = bodyFont)
                }
            } else {
                // Items are keyed by position; each row gets the whole list plus its index instead
                // of the element.
                items(examples.size) { index ->
                    WordMoreItem(
                        index = index,
                        list = examples,
                        bodyFont = titleFont,
                        wordFont = bodyFont,
                        primaryColor = subtleColor,
                        secondaryColor = textColor,
                        accentColor = accentColor,
                        viewModel = viewModel,
                    )
                }
            }
        }
        // Past exam rows use WordDetailExampleItem, which takes no accent colour, unlike book
        // example rows.
        WordDetailMoreType.EXAM_EXAMPLES -> {
            val pastExamExamples = uiState.value.visiblePastExamExamples
            if (pastExamExamples.isEmpty()) {
                item {
                    WordDetailEmptyState(title = "No past exam examples available", titleFont = bodyFont)
                }
            } else {
                items(pastExamExamples.size) { index ->
                    WordDetailExampleItem(
                        index = index,
                        list = pastExamExamples,
                        bodyFont = titleFont,
                        wordFont = bodyFont,
                        primaryColor = subtleColor,
                        secondaryColor = textColor,
                        viewModel = viewModel,
                    )
                }
            }
        }
    }
    // An empty trailing item is always appended after the examples or the empty state.
    item {}
}
