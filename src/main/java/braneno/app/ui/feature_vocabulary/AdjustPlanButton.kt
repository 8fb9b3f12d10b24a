/*
 * Draws the adjust-plan dialog's save action as a text button at the centre-end of the enclosing
 * Box, with its label and enabled state driven by the saving flag. A click hands onAdjust and both
 * counter states to a DispatchAction tagged 1.
 */
package braneno.app.ui.feature_vocabulary

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Save button of the adjust-plan dialog, disabled while saving. */
class AdjustPlanButton(
    private val saving: Boolean,
    private val onAdjust: (Int, Int) -> Unit,
    private val newWords: MutableIntState,
    private val reviewWords: MutableIntState,
    private val textColor: Color,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // The click handler is remembered against onAdjust and both states, so recompositions
        // reuse one instance until any of them changes.
        TextButton(
            onClick = remember(onAdjust, newWords, reviewWords) { DispatchAction(onAdjust, newWords, reviewWords, 1) },
            modifier = with(scope) { Modifier.align(Alignment.CenterEnd) }.padding(end = 12.dp),
            enabled = !saving,
        ) {
            // While saving, the button is disabled and the label switches to its in-progress text.
            Text(
                text = if (saving) "保存中..." else "保存",
                color = textColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
