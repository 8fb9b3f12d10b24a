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
 * Lazy-list item that renders the detail content built from uiState, word and the callbacks, with
 * LocalDensity overridden to the given density.
 */
class WordDetailContentLambda3(
    val density: Density,
    val uiState: WordDetailUiState,
    val fontFamily: FontFamily,
    val boldFontFamily: FontFamily,
    val colorPrimary: androidx.compose.ui.graphics.Color,
    val colorSecondary: androidx.compose.ui.graphics.Color,
    val colorTertiary: androidx.compose.ui.graphics.Color,
    val onDismiss: (WordDetailAction) -> Unit,
    val onWordClick: (String) -> Unit,
    val containerColor: androidx.compose.ui.graphics.Color,
    val onAction: (WordDetailAction) -> Unit,
    val word: WordSupplementaryInfo,
    val content: Function2<
        Composer,
        Int,
        Unit,
    >
) : Function3<LazyItemScope, Composer, Int, Unit> {

    // 在指定的 Density 下渲染详情内容
    @Suppress("UNCHECKED_CAST")
    private val provider: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalDensity provides density,
            rememberComposableLambda(
                819498513,
                true,
                RootWordOpenEvent(
                    uiState,
                    fontFamily,
                    boldFontFamily,
                    colorPrimary,
                    colorSecondary,
                    colorTertiary,
                    onDismiss,
                    onWordClick,
                    containerColor,
                    onAction,
                    word,
                    content
                )
            ) as @Composable () -> Unit
        )
    }

    /**
     * The holder is built once per instance, so uiState and the callbacks are fixed at
     * construction; showing a new state needs a new instance.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Same skip rule as the other item lambdas: when no parameter changed and the composer
        // allows skipping, the previous output is kept.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -765638319,
                    changed,
                    -1,
                    "braneno.fu.app.ui.feature_word_detail.WordDetailContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WordDetailContent.kt:367)"
                )
            }
            (provider as (Composer, Int) -> Unit)(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the slot table positioned at the end of this group, so the inner
            // provider keeps its earlier content without recomposing.
            composer.skipToGroupEnd()
        }
    }
}
