package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import app.model.WordSupplementaryInfo

/**
 * Renders one lazy-list item by running the word section content with LocalDensity overridden to
 * the given density, so sizes inside it scale independently of the surrounding screen.
 */
class WordDetailDensityLambda(
    val density: Density,
    val word: WordSupplementaryInfo?,
    val fontFamily: FontFamily,
    val boldFontFamily: FontFamily,
    val colorPrimary: androidx.compose.ui.graphics.Color,
    val colorSecondary: androidx.compose.ui.graphics.Color,
    val colorTertiary: androidx.compose.ui.graphics.Color
) {

    // 在指定的 Density 下渲染单词内容
    // A new section object is built and invoked on each composition, so each word's analysis is
    // drawn; a remembered wrapper would tell the section that nothing changed.
    private val provider: @Composable () -> Unit = {
        CompositionLocalProvider(LocalDensity provides density) {
            WordListSectionContent(word, fontFamily, boldFontFamily, colorPrimary, colorSecondary, colorTertiary)
                .invoke(currentComposer, 0)
        }
    }

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        provider()
    }
}
