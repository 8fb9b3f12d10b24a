package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.model.WordRootFamily

/**
 * Emits one lazy row item per root family entry and reads word and meaning by index. Every item
 * shares the same fonts, colour and click callback, and the callback receives a String. An empty
 * list emits no items.
 */
internal class WordDetailLazyRowContent(
    private val words: List<WordRootFamily>,
    private val primaryFont: FontFamily,
    private val secondaryFont: FontFamily,
    private val color: Color,
    private val onWordClick: (String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // One row item per entry, each member with its meaning under it.
        lazyListScope.items(words.size) { index ->
            RootFamilyMember(
                word = words[index].word,
                meaning = words[index].meaning,
                englishFont = primaryFont,
                chineseFont = secondaryFont,
                color = color,
                onClick = onWordClick
            )
        }
    }
}
