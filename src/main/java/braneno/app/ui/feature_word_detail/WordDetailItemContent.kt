package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import app.model.WordSupplementaryInfo

private class WordDetailItemContent(
    private val density: Density,
    private val contentStyle: WordSupplementaryInfo,
    private val fontFamily: FontFamily,
    private val boldFontFamily: FontFamily,
    private val primaryColor: Color,
    private val secondaryColor: Color,
    private val accentColor: Color,
    private val highlightColor: Color,
    private val onWordClick: (String) -> Unit,
    private val dividerColor: Color,
    private val onPlayClick: (WordUiModel) -> Unit,
) {
    /**
     * Only callable inside a lazy list item, because it extends LazyItemScope.
     */
    @Composable
    fun LazyItemScope.Content() {
        // Overrides the density for this subtree only, so sizes inside follow the supplied density
        // instead of the screen's.
        CompositionLocalProvider(LocalDensity provides density) {
            WordSupplementaryInfoContent(
                contentStyle = contentStyle,
                fontFamily = fontFamily,
                boldFontFamily = boldFontFamily,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                accentColor = accentColor,
                highlightColor = highlightColor,
                onWordClick = onWordClick,
                dividerColor = dividerColor,
                onPlayClick = onPlayClick
            )
        }
    }
}
