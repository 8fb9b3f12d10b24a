package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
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
    val word: WordSupplementaryInfo,
    val fontFamily: FontFamily,
    val boldFontFamily: FontFamily,
    val colorPrimary: androidx.compose.ui.graphics.Color,
    val colorSecondary: androidx.compose.ui.graphics.Color,
    val colorTertiary: androidx.compose.ui.graphics.Color
) : Function3<LazyItemScope, Composer, Int, Unit> {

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

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The item body runs only when the changed bits do not mark every parameter as unchanged
        // (low bits 0x11 equal to 16), or when the composer requires execution; otherwise the
        // whole group is skipped.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2077965990,
                    changed,
                    -1,
                    "braneno.fu.app.ui.feature_word_detail.WordDetailContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WordDetailContent.kt:340)"
                )
            }
            (provider as (Composer, Int) -> Unit)(composer, 0)
            // Pairs with the traceEventStart above; both check isTraceInProgress so that an end is
            // never emitted without its start.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
