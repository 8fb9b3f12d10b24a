/*
 * Renders a word's collocations as a lazy-list item, inside a scope whose density is replaced by
 * the one passed in. Fonts, colours and the click callbacks are set at construction and passed
 * straight through to the section, and no state is kept between compositions.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.model.WordSupplementaryInfo

internal class WordDetailItemContent(
    private val density: Density,
    private val contentStyle: WordSupplementaryInfo?,
    private val fontFamily: FontFamily,
    private val boldFontFamily: FontFamily,
    private val primaryColor: Color,
    private val secondaryColor: Color,
    private val accentColor: Color,
    private val highlightColor: Color,
    private val onWordClick: (String) -> Unit,
    private val isWordClickable: (String) -> Boolean,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Overriding LocalDensity makes the section convert its dp and sp sizes with this density
        // rather than the surrounding one.
        CompositionLocalProvider(LocalDensity provides density) {
            // A null contentStyle gives an empty list. Both tap and long press send the
            // collocation's phrase to onWordClick. The constructor's accentColor becomes the
            // background, and highlightColor is passed as the section's accent.
            CollocationsSection(
                items = contentStyle?.collocations ?: emptyList(),
                englishFont = fontFamily,
                chineseFont = boldFontFamily,
                backgroundColor = accentColor,
                textColor = primaryColor,
                dividerColor = secondaryColor,
                accentColor = highlightColor,
                borderColor = secondaryColor,
                modifier = Modifier.padding(horizontal = 18.dp),
                onItemClick = { onWordClick(it.phrase) },
                isWordClickable = isWordClickable,
                onItemLongClick = { onWordClick(it.phrase) }
            )
        }
    }
}
