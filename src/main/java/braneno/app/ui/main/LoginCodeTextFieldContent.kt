/*
 * Decorates a login-code text field: the caller's text field passes its inner field to invoke,
 * which wraps it in the Material 3 outlined decoration box. The placeholder, trailing content and
 * container come from LoginCodePlaceholder, LoginCodeTrailing and LoginCodeContainer. The error
 * flag and interaction source feed both the box and the container, so the outline follows focus
 * and error state.
 */
package braneno.app.ui.main

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation
import theme.Dimens

class LoginCodeTextFieldContent(
    val text: String,
    val interactionSource: MutableInteractionSource,
    val isError: Boolean,
    val colorScheme: ColorScheme,
    val maxLines: Int,
    val singleLine: Boolean,
    val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // The field is always enabled and uses no visual transformation, so the entered code is
        // shown exactly as typed.
        OutlinedTextFieldDefaults.DecorationBox(
            value = text,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = isError,
            placeholder = { LoginCodePlaceholder(colorScheme) },
            trailingIcon = { LoginCodeTrailing(maxLines, singleLine, colorScheme, onClick) },
            contentPadding = PaddingValues(horizontal = Dimens.fieldPaddingHorizontal),
            container = { LoginCodeContainer(isError, interactionSource, colorScheme) }
        )
    }
}
