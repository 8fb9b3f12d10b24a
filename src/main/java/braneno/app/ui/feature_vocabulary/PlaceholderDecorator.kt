package braneno.app.ui.feature_vocabulary

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/** Text field decoration that shows the placeholder, if any, while the text is blank. */
class PlaceholderDecorator(
    private val text: String,
    private val placeholder: (@Composable () -> Unit)?,
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        // Drawing the placeholder before the inner field stacks the field on top, so both
        // start-aligned layers overlap in one slot.
        Box(contentAlignment = Alignment.CenterStart) {
            // Whitespace-only text counts as blank, so the placeholder stays visible until a
            // non-space character is typed.
            if (text.isBlank()) {
                placeholder?.invoke()
            }
            innerTextField()
        }
    }
}
