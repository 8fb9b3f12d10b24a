package braneno.app.ui.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import theme.AppTheme

@Composable
internal fun appSuccessStatusDialog(
    title: String?,
    message: String?,
    onDismiss: () -> Unit,
    buttonText: String? = "知道了"
) {
    val colors = MaterialTheme.colorScheme
    val colorsLocal = AppTheme.ThemeColors.LocalExtendedColors
    // The gradient spans the extended theme colours from start to end.
    val buttonBrush = Brush.horizontalGradient(
        colors = listOf(
            AppTheme.ThemeColors.extendedColors(colors).start,
            AppTheme.ThemeColors.extendedColors(colors).end
        )
    )

    // Outside taps do not close the dialog; back press and the button both route to onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false)
    ) {
        SuccessStatusDialogContent(
            colors = colors,
            title = title,
            message = message,
            onDismiss = onDismiss,
            buttonBrush = buttonBrush,
            buttonText = buttonText
        )
    }
}
