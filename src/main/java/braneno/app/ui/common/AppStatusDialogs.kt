/*
 * Shows a modal success dialog. A horizontal gradient built from the theme's extended progress
 * colors is handed, with the texts and dismiss callback, to AppSuccessStatusDialogContent, whose
 * result is then invoked inside the dialog.
 */
package braneno.app.ui.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import theme.AppTheme

/**
 * Null title, message or button text reach the content as empty strings, and the button text
 * defaults to a fixed label.
 */
@Composable
internal fun appSuccessStatusDialog(
    title: String?,
    message: String?,
    onDismiss: () -> Unit,
    buttonText: String? = "知道了"
) {
    val colors = MaterialTheme.colorScheme
    val colorsLocal = AppTheme.ThemeColors.LocalExtendedColors
    // Both gradient stops come from extendedColors(colors), so the brush follows the current
    // MaterialTheme color scheme.
    val buttonBrush = Brush.horizontalGradient(
        colors = listOf(
            AppTheme.ThemeColors.extendedColors(colors).progressStart,
            AppTheme.ThemeColors.extendedColors(colors).progressEnd
        )
    )

    // Back press goes to onDismiss but outside taps do nothing, and the dialog stays shown for as
    // long as the caller keeps composing it.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false)
    ) {
        AppSuccessStatusDialogContent(
            colorScheme = colors,
            title = title.orEmpty(),
            message = message.orEmpty(),
            onDismiss = onDismiss,
            background = buttonBrush,
            footnote = buttonText.orEmpty(),
        )()
    }
}
