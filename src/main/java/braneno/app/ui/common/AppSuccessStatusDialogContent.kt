/*
 * Renders the body of a success dialog as a callable composable: a rounded card holding a tinted
 * icon badge, a centered title and message, and a full-width button. Every color comes from
 * AppTheme.ThemeColors, looked up with the single colorScheme passed in. The only action is the
 * button, which calls onDismiss, so hiding the dialog is left to whoever supplies that callback.
 */
package braneno.app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import resources.successIcon
import theme.AppTheme
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import braneno.catalog.app.data.local.db.spacer
import braneno.catalog.app.data.local.db.spacerSp

internal class AppSuccessStatusDialogContent(
    val colorScheme: ColorScheme,
    val title: String,
    val message: String,
    val onDismiss: () -> Unit,
    val background: Brush,
    val footnote: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Modifier order matters here: clipping comes before background, so the fill follows the
        // rounded corners. Padding comes after background, so the 22 dp and 24 dp insets stay
        // inside the colored area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .widthIn(max = 360.dp).clipRoundedCornersWith(24.0f)
                .background(AppTheme.ThemeColors.dialogBackground(colorScheme))
                .padding(horizontal = 22.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The badge fill is the success color at 0.14 alpha, so the 32 dp icon, drawn in the
            // same color at full strength, stands out against a faint 64 dp circle of its own hue.
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape)
                    .background(AppTheme.ThemeColors.statusColors(colorScheme).success.copy(alpha = 0.14f)),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription leaves the icon out of accessibility services, so the
                // title text alone carries the meaning.
                Icon(
                    painter = painterResource(successIcon.value),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = AppTheme.ThemeColors.statusColors(colorScheme).success
                )
            }
            // Also yields the title's font size
            val titleFontSize = spacerSp(18.0f, Modifier, 22)
            Text(
                text = title,
                color = AppTheme.ThemeColors.primaryText(colorScheme),
                fontSize = titleFontSize,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            spacer(10.0f, Modifier)
            // Filling the width while centering the text keeps each wrapped line centered across
            // the card, and the 22 sp line height spaces out multi-line messages.
            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.ThemeColors.secondaryText(colorScheme),
                fontSize = AppTheme.Dimens.bodyFontSize,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
            )
            spacer(24.0f, Modifier)
            // The button's fill comes from the caller's background brush, using the same corner
            // radius as its click shape. Tapping it does nothing except call onDismiss.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppTheme.Dimens.buttonHeight)
                    .clickable(
                        shape = RoundedCornerShape(AppTheme.Dimens.buttonCornerRadius),
                        onClick = { onDismiss() }
                    )
                    .background(background, RoundedCornerShape(AppTheme.Dimens.buttonCornerRadius)),
                contentAlignment = Alignment.Center
            ) {
                // footnote is drawn as the button's label, not as small text under the button.
                Text(
                    text = footnote,
                    color = AppTheme.ThemeColors.buttonText(colorScheme),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}
