/*
 * Renders one of several fixed slot contents picked by kind, calling a composable lambda by hand
 * through the Composer and changed-flag form. invoke decides from the changed bits whether to run
 * or skip. When it runs, it wraps the content in trace events whose key depends on kind. The scope
 * argument is never read.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.AppColors

/**
 * 按 kind 渲染：0 为查词弹窗的“查看词典详情”按钮文字，1 为“删除”按钮文字，其余为更多页中的条目。
 */
class WordDetailSlotLambda(val f: FontFamily, val kind: Int) :
    Function3<Any, Composer, Int, Unit> {

    private val content: @Composable () -> Unit = {
        when (kind) {
            // Kind 0 is white semibold text and takes its size from the surrounding text style.
            0 -> {
                Text(
                    text = "查看词典详情",
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = f
                )
            }

            // Kind 1 is the only branch that sets its own font size.
            1 -> {
                Text(
                    text = "删除",
                    color = AppColors.deleteText,
                    fontSize = 13.sp,
                    fontFamily = f
                )
            }

            // Kind 2 and every other kind render the same empty view and differ only in the trace
            // event they record.
            2 -> {
                WordDetailMoreEmpty(f)
            }

            else -> WordDetailMoreEmpty(f)
        }
    }

    /**
     * The suppression covers the cast of the composable lambda to a plain two-argument function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // For example, changed 16 gives 0x10 and allows a skip, while changed 17 has bit 0 set and
        // forces the content to run.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                when (kind) {
                    0 -> traceEventStart(
                        401606379,
                        changed,
                        -1,
                        "braneno.fu.app.ui.feature_word_detail.WordLookupDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WordDetailContent.kt:2688)"
                    )

                    1 -> traceEventStart(
                        -1304659833,
                        changed,
                        -1,
                        "braneno.fu.app.ui.feature_word_detail.MnemonicsAndNotesSection.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WordDetailContent.kt:1487)"
                    )

                    2 -> traceEventStart(
                        321136215,
                        changed,
                        -1,
                        "braneno.fu.app.ui.feature_word_detail.WordDetailMoreScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WordDetailMoreRoute.kt:161)"
                    )

                    else -> traceEventStart(
                        -1125960320,
                        changed,
                        -1,
                        "braneno.fu.app.ui.feature_word_detail.WordDetailMoreScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WordDetailMoreRoute.kt:184)"
                    )
                }
            }
            (content as (Composer, Int) -> Unit)(composer, 0)
            // This end event is checked on its own so it pairs with the start event above.
            if (isTraceInProgress()) ComposerTraceEnd()
        } else {
            // Skipping keeps the output from the previous composition.
            composer.skipToGroupEnd()
        }
    }

    private fun ComposerTraceEnd() = traceEventEnd()
}
