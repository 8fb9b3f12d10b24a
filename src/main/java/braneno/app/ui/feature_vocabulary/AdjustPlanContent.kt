/*
 * Lays out the adjust-plan dialog body as a title followed by two stepper rows, one bound to the
 * daily new-word count and one to the daily review count. Each row shows its state's current value
 * and gets two IntStepperAction handlers on that same state, told apart by the codes 0 to 3. Every
 * control is disabled while saving is true.
 */
package braneno.app.ui.feature_vocabulary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Body of the adjust-plan dialog with steppers for daily new and review words. */
class AdjustPlanContent(
    private val titleColor: Color,
    private val saving: Boolean,
    private val labelColor: Color,
    private val newWords: MutableIntState,
    private val reviewWords: MutableIntState,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 10.dp)) {
            Text(text = "调整学习计划", color = titleColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(10.dp))
            // Reading intValue during composition subscribes this body to the state, so a stepper
            // change redraws the row with the new number, and each action is remembered against
            // its state alone.
            CompactPlanGoalEditorRow("每日新词", newWords.intValue, !saving, labelColor, remember(newWords) { IntStepperAction(newWords, 0) }, remember(newWords) { IntStepperAction(newWords, 1) })
            Spacer(Modifier.height(8.dp))
            CompactPlanGoalEditorRow("每日复习", reviewWords.intValue, !saving, labelColor, remember(reviewWords) { IntStepperAction(reviewWords, 2) }, remember(reviewWords) { IntStepperAction(reviewWords, 3) })
        }
    }
}
