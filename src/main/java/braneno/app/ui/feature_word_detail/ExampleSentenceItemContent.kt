package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.selection.a0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import braneno.fu.app.domain.model.WordExampleSentence
import braneno.app.ui.feature_review.ReviewIndexAction

/**
 * Builds one lazy-list card for the example at the given item index; the index must lie within
 * examples.
 */
class ExampleSentenceItemContent(
    private val examples: List<WordExampleSentence>,
    private val bodyFont: FontFamily,
    private val titleFont: FontFamily,
    private val textPrimary: Long,
    private val textSecondary: Long,
    private val cardBg: Long,
    private val density: Density,
    private val height: MutableState<Dp>,
    private val onSpeak: (String) -> Unit,
    private val onSave: (String) -> Unit,
    private val onTranslate: (String) -> Unit
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as LazyItemScope
        val index = p2 as Int
        // Throws if index is outside examples, so the item count must match examples.size.
        val item = examples[index]
        ExampleCard(
            text = item.english,
            translation = item.chinese,
            bodyFont = bodyFont,
            titleFont = titleFont,
            textPrimary = textPrimary,
            textSecondary = textSecondary,
            cardBg = cardBg,
            modifier = with(scope) { Modifier.fillParentMaxWidth(1.0f) },
            dynamicHeight = height.value,
            onSizeChanged = remember(density, height) {
                // Kept across recompositions until density or the height state changes.
                a0_2(density, height, 4)
            },
            onSpeak = remember(onSpeak, index) {
                // Keyed on index as well as onSpeak, so each row keeps a distinct callback that
                // reports its own index.
                ReviewIndexAction(
                    index = index,
                    onAction = onSpeak,
                    source = 3
                )
            },
            onSave = onSave,
            onTranslate = onTranslate
        )
        return Unit
    }
}
