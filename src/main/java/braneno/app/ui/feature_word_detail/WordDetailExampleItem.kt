/*
 * Renders one past-exam example in a lazy list. Each call looks up the entry by index and hands it
 * to a card. The fonts and colours are shared by every item. Word taps go to the view model's
 * lookup, and its candidate check decides which words count as having a definition.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import braneno.fu.app.domain.model.WordPastExamExample

/**
 * 真题例句列表项内容。
 */
internal class WordDetailExampleItem(
    private val words: List<WordPastExamExample>,
    private val primaryFont: FontFamily,
    private val secondaryFont: FontFamily,
    private val titleColor: Color,
    private val accentColor: Color,
    private val viewModel: WordDetailViewModel
) {

    @Composable
    fun LazyItemScope.Item(index: Int) {
        // The index must lie within words, or the lookup throws IndexOutOfBoundsException.
        val item = words[index]
        PastExamListCard(
            example = item,
            englishFont = primaryFont,
            chineseFont = secondaryFont,
            backgroundColor = accentColor.copy(alpha = 0.12f),
            textColor = titleColor,
            accentColor = accentColor,
            onWordClick = viewModel::lookupWord,
            hasDefinition = viewModel::isLookupCandidate
        )
    }
}
