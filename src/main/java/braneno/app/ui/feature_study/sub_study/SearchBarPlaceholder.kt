/*
 * Serves as a text field decoration box: while the query is blank, it draws a hint before the
 * inner text field. MODE_AFFIX selects the affix hint in the full placeholder colour. Any other
 * mode shows the root hint at 0.8 alpha.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import theme.ColorSchemes

// 搜索框装饰：query 为空时在输入框前显示提示文字
internal class SearchBarPlaceholder(
    private val query: String,
    private val colorScheme: ColorScheme,
    private val mode: Int,
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        // A query of only whitespace also counts as blank and shows the hint.
        if (query.isBlank()) {
            val hint = when (mode) {
                MODE_AFFIX -> "搜索词缀、含义、来源或例词"
                else -> "搜索词根、释义、变体"
            }
            Text(
                text = hint,
                color = when (mode) {
                    MODE_AFFIX -> ColorSchemes.placeholderColor(colorScheme)
                    else -> ColorSchemes.placeholderColor(colorScheme).copy(alpha = 0.8f)
                },
                fontSize = 14.sp,
            )
        }
        // Called outside the if, so the input field renders whether or not the hint is shown.
        innerTextField()
    }

    companion object {
        const val MODE_AFFIX = 0
    }
}
