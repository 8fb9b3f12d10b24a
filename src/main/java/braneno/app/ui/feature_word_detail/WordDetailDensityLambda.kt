package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.rememberComposableLambda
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
    @Suppress("UNCHECKED_CAST")
    private val provider: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalDensity provides density,
            rememberComposableLambda(
                1311389210,
                true,
                WordListSectionContent(word, fontFamily, boldFontFamily, colorPrimary, colorSecondary, colorTertiary)
            ) as @Composable () -> Unit
        )
    }

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        provider()
    }
}
