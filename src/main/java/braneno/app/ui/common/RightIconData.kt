/*
 * Holds what a tappable trailing icon needs: painter, tint, click action, energy count and VIP
 * flag.
 */
package braneno.app.ui.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import theme.AppColors

data class RightIconData(
    val icon: Painter,
    val contentDescription: String = "设置",
    val energyCount: Int = 0,
    val isVip: Boolean = false,
    val onClick: () -> Unit,
    val tint: Color = AppColors.iconTint
)
