/*
 * Shows the list's top status row: a loading row while words above are being fetched, otherwise a
 * dimmed hint while earlier words can still be loaded, otherwise nothing.
 */
package braneno.app.ui.feature_vocabulary.list

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.themeColors

class LoadingIndicatorContent(
    val isLoadingAbove: Boolean,
    val isLoadingEarlier: Boolean
) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        // isLoadingAbove wins when both flags are true.
        if (isLoadingAbove) {
            LoadingMoreRow("正在加载上方单词…")
        } else if (isLoadingEarlier) {
            Text(
                text = "上滑加载更早单词",
                color = themeColors(MaterialTheme.colorScheme).hintText.copy(alpha = .72f),
                modifier = Modifier.padding(bottom = 8.dp)
            )
        }
    }
}
