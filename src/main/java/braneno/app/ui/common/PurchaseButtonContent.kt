/*
 * Draws the inner row of a purchase button: an icon and a label whose text and color depend on the
 * loading flag and on whether a VIP plan is held in priceState. Content is a RowScope extension,
 * so it can only be called from inside a Row's content, where it nests its own vertically centered
 * Row. Because priceState is read during composition, storing a new plan recomposes both icon and
 * label.
 */
package braneno.app.ui.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import theme.AppTheme

class PurchaseButtonContent(
    private val iconResource: DrawableResource,
    private val colorScheme: ColorScheme,
    private val isLoading: Boolean,
    private val priceState: MutableState<VipPlan?>,
    private val hasDiscount: Boolean
) {
    @Composable
    fun RowScope.Content() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(iconResource),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = if (priceState.value != null) {
                    // The icon counts as enabled only when a plan exists, while the label below is
                    // also enabled during loading.
                    AppTheme.ThemeColors.enabledTextColor(colorScheme) } else mutedTextColor
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = when {
                    // Loading takes precedence. Otherwise a plan with price 30 and hasDiscount
                    // true gives "¥30 " followed by the discount label, and with no plan the label
                    // prompts the user to fetch plans first.
                    isLoading -> "正在拉起收银台..."
                    else -> priceState.value?.let {
                        "¥${it.price} " + if (hasDiscount) "优惠续费" else "立即开通"
                    } ?: "请先获取会员套餐"
                },
                color = if (priceState.value != null || isLoading) {
                    AppTheme.ThemeColors.enabledTextColor(colorScheme)
                } else {
                    mutedTextColor
                },
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }

}
