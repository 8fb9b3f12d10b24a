/*
 * Renders one example sentence inside a lazy list. The view model supplies the tap actions: a tap
 * on the card plays that sentence's audio, and word taps go through lookup behind a candidate
 * check. The fonts and the three colours stay fixed for every item in the list.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import braneno.fu.app.domain.model.WordExampleSentence

/**
 * 单词详情“更多”页中的例句列表项。
 */
internal class WordMoreItemContent(
    private val words: List<WordExampleSentence>,
    private val primaryFont: FontFamily,
    private val secondaryFont: FontFamily,
    private val titleColor: Color,
    private val subtitleColor: Color,
    private val dividerColor: Color,
    private val viewModel: WordDetailViewModel
) {

    @Composable
    fun LazyItemScope.Item(index: Int) {
        // The index must lie within words, or the lookup throws IndexOutOfBoundsException.
        val item = words[index]
        // The click lambda is remembered under viewModel and index, so the same instance survives
        // recomposition until either key changes. It passes the list position rather than the
        // sentence itself, and the divider colour serves as the card background.
        ExampleCard(
            modifier = Modifier.fillMaxWidth(),
            english = item.english,
            chinese = item.chinese,
            englishFont = primaryFont,
            chineseFont = secondaryFont,
            backgroundColor = dividerColor,
            englishColor = titleColor,
            chineseColor = subtitleColor,
            onClick = remember(viewModel, index) { { viewModel.playExampleSentenceAudio(index) } },
            onWordClick = viewModel::lookupWord,
            isWordClickable = viewModel::isLookupCandidate
        )
    }
}
