/*
 * Packs the arguments for one of several composables into one callable object, so a caller can
 * pass it around as a plain composable lambda. Calling it renders the composable that kind picks.
 * Kinds 0, 1 and 2 cast content to String and forward it with the flags and onAction. Any other
 * kind treats content as a list and draws a footer column: a loading row or end-of-list text, then
 * a start button.
 */
package braneno.app.ui.feature_review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ThemeColors
import braneno.app.ui.feature_vocabulary.list.LoadingMoreRow
import braneno.app.ui.feature_vocabulary.list.StartStudyButton

/** Shared content holder; [kind] selects which composable [invoke] renders. */
class ReviewContentLambda(
    val content: Any,
    val isLoading: Boolean,
    val isAllLoaded: Boolean,
    val isEnabled: Boolean,
    val onAction: () -> Unit,
    val size: Int,
    val kind: Int
) : @Composable () -> Unit {

    /**
     * Builds the list-footer variant with kind fixed at 3. The parameter order differs from the
     * primary constructor, so positional callers must follow this order.
     */
    constructor(
        isLoading: Boolean,
        isAllLoaded: Boolean,
        size: Int,
        content: List<*>,
        isEnabled: Boolean,
        onAction: () -> Unit
    ) : this(kind = 3, content = content, isLoading = isLoading, isAllLoaded = isAllLoaded, isEnabled = isEnabled, onAction = onAction, size = size)

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> LibraryFilterContent(content as String, isLoading, isAllLoaded, isEnabled, onAction)
            1 -> RootQuestOption(content as String, isLoading, isAllLoaded, isEnabled, onAction)
            2 -> ReviewFooter(content as String, isLoading, isAllLoaded, isEnabled, onAction)
            else -> {
                // Kinds outside 0 to 2 need a List here; other content fails this cast.
                val words = content as List<*>
                Column(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .padding(bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Loading wins, so the end text stays hidden while isLoading is true even if
                    // isAllLoaded is set. The text also needs size above 0 and a non-empty list,
                    // so an empty list shows only the button.
                    if (isLoading) {
                        LoadingMoreRow("正在加载更多单词…")
                    } else if (isAllLoaded && size > 0 && words.isNotEmpty()) {
                        Text(
                            "已加载全部单词",
                            color = ThemeColors.extendedColors(MaterialTheme.colorScheme).mutedText.copy(alpha = 0.72f),
                            modifier = Modifier.padding(bottom = 10.dp)
                        )
                    }
                    // The button is drawn in every state of this branch; isEnabled alone decides
                    // whether it responds.
                    StartStudyButton(
                        null,
                        onClick = onAction,
                        enabled = isEnabled
                    )
                }
            }
        }
    }
}
