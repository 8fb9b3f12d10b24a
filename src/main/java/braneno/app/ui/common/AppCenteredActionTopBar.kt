/*
 * Draws a top bar with a back button on the left, a one-line title in the middle and optional
 * action buttons on the right. Its height is 32dp plus a top inset taken from the status bar
 * height, with a 44dp floor. The button row sits at the bottom of that space. The two side rows
 * get equal weight, so the title stays centred whatever the number of actions. The back button and
 * every action are drawn by TooltipIconButton.
 */
package braneno.app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.ic_back
import org.jetbrains.compose.resources.painterResource

/**
 * 居中标题 + 两侧动作的顶栏。
 *
 * 左右按钮区等宽，使标题居中。
 */
@Composable
internal fun AppCenteredActionTopBar(
    title: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    titleColor: Color,
    tint: Color,
    backLabel: String = "返回",
    actions: List<AppTopBarAction> = emptyList(),
) {
    val statusBarHeight = rememberStatusBarHeight()
    // 状态栏高度保底：低于 40dp 时按 44dp 处理。
    val safeTopHeight = if (statusBarHeight < 40.dp) {
        44.dp
    } else {
        statusBarHeight
    }

    // With a 24dp status bar the inset becomes 44dp and the bar is 76dp tall. With 48dp it stays
    // 48dp, giving 80dp. Arrangement.Bottom pushes the button row down, leaving the inset above
    // it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(32.dp + safeTopHeight)
            .background(backgroundColor),
        verticalArrangement = Arrangement.Bottom,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(SpacingTokens.SpaceXL)
                .padding(horizontal = SpacingTokens.SpaceL),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This row and the right-hand one both have weight 1f, so they split the leftover
            // width equally and the title lands at the centre.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TooltipIconButton(
                    onClick = onBack,
                    painter = painterResource(Res.drawable.ic_back),
                    contentDescription = backLabel,
                    tooltipText = backLabel,
                    tint = tint,
                    buttonSize = SpacingTokens.SpaceXXL,
                    iconSize = SpacingTokens.SpaceM,
                )
            }
            // The title has no weight, so it is measured before the side rows share what is left.
            // A long title is cut to one line with an ellipsis.
            Text(
                text = title,
                color = titleColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(SpacingTokens.SpaceS),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // An empty list draws nothing, yet the right row still takes its half of the
                    // width, so centring holds. A null description or tooltip text becomes an
                    // empty string.
                    actions.forEach { action ->
                        TooltipIconButton(
                            onClick = action.onClick,
                            painter = action.painter,
                            contentDescription = action.contentDescription.orEmpty(),
                            tooltipText = action.tooltipText.orEmpty(),
                            tint = action.tint,
                            enabled = action.enabled,
                            buttonSize = action.buttonSize,
                            iconSize = action.iconSize,
                        )
                    }
                }
            }
        }
    }
}
