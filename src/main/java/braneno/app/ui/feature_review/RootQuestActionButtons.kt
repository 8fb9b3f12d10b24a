/*
 * Two full-width, fixed-height rounded action buttons built on Box rather than a material Button,
 * so shadow, fill, border and click area all share one 18.dp shape. The primary button takes any
 * container color and fills it with a horizontal fade. The secondary button takes its colors from
 * ThemeColors, or from fixed translucent white when disabled. Both pass onClick straight to the
 * shared clickable helper.
 */
package braneno.app.ui.feature_review

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.Dimens
import theme.ThemeColors
import braneno.app.ui.common.clickable

@Composable
fun RootQuestPrimaryButton(
    text: String,
    containerColor: Color,
    contentColor: Color =
        ThemeColors.primaryContent(MaterialTheme.colorScheme),
    onClick: () -> Unit
) {
    // The same shape is used for shadow, clip and click, so the shadow edge, painted area and
    // touch area line up.
    val shape = RoundedCornerShape(18.dp)

    // The modifier order matters: the shadow comes before the clip, and clip = false keeps it
    // drawn outside the rounded bounds; the clip comes before the background so the fill takes the
    // rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.actionButtonHeight)
            .shadow(8.dp, shape, clip = false)
            .clip(shape)
            .background(
                Brush.horizontalGradient(
                    listOf(
                        containerColor,
                        containerColor.copy(alpha = 0.82f)
                    )
                )
            )
            .clickable(shape, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        androidx.compose.material3.Text(
            text = text,
            color = contentColor,
            fontSize = Dimens.primaryButtonTextSize,
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Composable
fun RootQuestSecondaryButton(
    text: String,
    isDisabled: Boolean = false,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(18.dp)
    // Disabled swaps in a faint white fill on a full white label, with no theme lookup.
    val containerColor =
        if (isDisabled) Color.White.copy(alpha = 0.12f)
        else ThemeColors.secondaryContainer(MaterialTheme.colorScheme)
    val contentColor =
        if (isDisabled) Color.White
        else ThemeColors.secondaryContent(MaterialTheme.colorScheme)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.actionButtonHeight)
            .shadow(if (isDisabled) 0.dp else 5.dp, shape, clip = false)
            .clip(shape)
            .background(containerColor)
            .border(
                width = 1.dp,
                color = if (isDisabled) {
                    Color.White.copy(alpha = 0.2f)
                } else {
                    ThemeColors.secondaryBorder(MaterialTheme.colorScheme)
                },
                shape = shape
            )
            .clickable(shape, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        androidx.compose.material3.Text(
            text = text,
            color = contentColor,
            fontSize = Dimens.secondaryButtonTextSize,
            fontWeight = FontWeight.SemiBold
        )
    }
}
