/*
 * Draws the VIP purchase bottom sheet and the small pieces it is built from: a selectable plan
 * card, a round scroll-hint button and an icon-plus-text benefit line. VipPurchaseBottomSheet
 * keeps the plan list, the chosen plan, a load-failure flag and an error message as remembered
 * Compose state. It fills them from loadVipPlans inside a LaunchedEffect, then hands every holder
 * to a second VipPurchaseBottomSheet overload inside AppBottomSlideDialog. The orange accent and
 * muted text colours declared at the top are shared by all three smaller composables.
 */
package braneno.app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.koinInject
import resources.officialPaymentIcon
import theme.AppColors
import theme.ThemeColors
import braneno.catalog.app.data.local.db.spacer
import braneno.app.data.remote.api.ApiResponseHandler
import braneno.ads.app.platform.PaymentChannel
import braneno.ads.app.platform.PaymentGateway
import braneno.ads.app.platform.PlatformHandle

// VIP 购买面板层
val ZERO = 0
/**
 * Orange used for the selected card's border, title and price, for the scroll-hint arrows and for
 * the benefit icon tint.
 */
internal val accentColor = Color(0xFFFF5A1A)
internal val badgeColor = AppColors.Badge
internal val textColor = AppColors.TextPrimary
internal val mutedTextColor = Color(0xFF5E6470)

@Composable
internal fun PlanItem(
    plan: VipPlan,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Modifier order matters here: clip comes before background and clickable, so the fill and the
    // press ripple both follow the 18dp rounded corners. A selected card gets a 2dp accent border,
    // and an unselected one gets a 1dp beige border.
    val itemModifier =
        modifier.height(138.dp).clip(RoundedCornerShape(18.dp)).background(color = if (selected) accentColor.copy(alpha = .05f)
            else ThemeColors.fromColorScheme(MaterialTheme.colorScheme)).border(
            width = if (selected) 2.dp else 1.dp, color = if (selected) accentColor else Color(0xFFEADDAF), shape = RoundedCornerShape(18.dp)).clickable { onClick() }
    Box(contentAlignment = Alignment.Center, modifier = itemModifier) {
        // The badge sits in the top-end corner. Its own top-end radius of 16dp roughly follows the
        // card's 18dp corner.
        if (plan.isPopular) Box(
            contentAlignment = Alignment.TopStart, modifier = Modifier.align(Alignment.TopEnd).background(badgeColor,
                RoundedCornerShape(topEnd = 16.dp, bottomStart = 10.dp)).padding(  horizontal = 7.dp, vertical = 3.dp)) {
            // The badge reads "续费惠" only when subLabel contains "续费". A null subLabel gives null
            // == true, which is false, so it falls back to "最热".
            Text(
                text = if (plan.subLabel?.contains("续费") == true) "续费惠" else "最热", color = textColor, fontSize = 9.sp, fontWeight = FontWeight.SemiBold)
        }
        Column(
            horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top, modifier = Modifier
                .padding(top = if (plan.isPopular) 24.dp else 10.dp)
                .padding(bottom = 8.dp)
                .padding(horizontal = 8.dp)
                ) {
            Text(text = plan.title, color = if (selected) accentColor else textColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 2.dp),
                lineHeight = 15.sp)
            Spacer(Modifier.height(4.dp))
            // Bottom alignment, plus the 2dp bottom padding on the small currency sign, keeps "¥"
            // near the baseline of the 25sp price.
            Row(verticalAlignment = Alignment.Bottom) {
                Text(text = "¥", color = if (selected) accentColor else textColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.padding(bottom = 2.dp))
                Text(text = plan.price, color = if (selected) accentColor else textColor,
                    fontSize = 25.sp, fontWeight = FontWeight.SemiBold)
            }
            // The struck-through original price is drawn only when originalPrice is non-null, so
            // cards without a discount are shorter in content.
            if (plan.originalPrice != null) Text(text = "¥${plan.originalPrice}", color = mutedTextColor,
                fontSize = 10.sp,
                textDecoration = TextDecoration.LineThrough)
            spacer(2f, Modifier)
            // A null subLabel still produces an empty Text, so the slot at the bottom of the card
            // is always composed.
            Text(text = plan.subLabel ?: "", color = if (selected) accentColor.copy(alpha = .75f) else mutedTextColor,
                fontSize = 8.sp, textAlign = TextAlign.Center, lineHeight = 10.sp)
        }
    }
}

@Composable
internal fun PlanScrollHint(text: String, modifier: Modifier, onClick: () -> Unit) {
    // A 999dp corner radius is far more than half of the 30dp width, so the hint is drawn as a
    // capsule.
    Box(
        contentAlignment = Alignment.Center, modifier = modifier.padding(horizontal = 6.dp).size(width = 30.dp, height = 64.dp)
            .clip(RoundedCornerShape(999.dp))
            .background(Color.White.copy(alpha = .88f))
            .border(1.dp, Color(0xFFEADDAF), RoundedCornerShape(999.dp)).clickable(onClick = onClick)
    ) {
        Text(
            text = text, color = accentColor, fontSize = 26.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center
        )
    }
}

@Composable
internal fun BenefitRow(icon: DrawableResource, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start, modifier = Modifier.padding(vertical = 5.dp)
    ) {
        // The null contentDescription marks the icon as decorative. The tint repaints the drawable
        // in the accent colour.
        Icon(
            painter = painterResource(icon), contentDescription = null, tint = accentColor, modifier = Modifier.size(13.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = text, color = mutedTextColor, fontSize = 10.sp, lineHeight = 14.sp
        )
    }
}

@Composable
fun VipPurchaseBottomSheet(
    onDismiss: () -> Unit, onPayClick: (VipPlan) -> Unit, isVip: Boolean, isPaying: Boolean, api: ApiResponseHandler = koinInject(),
    platformHandle: PlatformHandle = koinInject()
) {
    // The colour scheme is read here, in composable scope, and passed down as a plain value to the
    // inner overload.
    val colorScheme = MaterialTheme.colorScheme
    // These holders survive recomposition but start over each time the sheet leaves and re-enters
    // composition. The plan list begins empty and the selection begins null until loading
    // finishes.
    val plans = remember { mutableStateOf<List<VipPlan>>(emptyList()) }
    val selectedPlan = remember { mutableStateOf<VipPlan?>(null) }
    val loadFailed = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val scrollState = rememberScrollState()
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // This is an unchecked cast. If the injected PlatformHandle does not also implement
    // PaymentGateway, it throws ClassCastException as soon as the sheet is composed.
    val paymentGateway = platformHandle as PaymentGateway

    // 按支付渠道选择支付按钮图标
    val channelIcon = remember(paymentGateway.channel) {
        // Because this when is used as an expression, it must cover every PaymentChannel. Adding a
        // channel means adding a branch here before the code compiles.
        when (paymentGateway.channel) {
            PaymentChannel.Official -> officialPaymentIcon()
        }
    }
    // A VIP user renews, so the first-month offers are left out of the list.
    LaunchedEffect(api, isVip) {
        // When api or isVip changes, the effect restarts, which cancels any load still running and
        // loads again. Results reach the UI only through the state holders passed in.
        loadVipPlans(api, loadFailed, isVip, plans, selectedPlan)
    }
    AppBottomSlideDialog(
        onDismiss = onDismiss,
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        headerContent = {
            IconButton(onClick = onDismiss) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    ) {
        // All arguments are positional, so their order must match the inner overload's parameter
        // list exactly.
        VipPurchaseBottomSheet(
            scrollState, isPaying, colorScheme, platformHandle, onPayClick, isVip, plans, loadFailed,
            listState, scope, selectedPlan, errorMessage, channelIcon
        )
    }
}

// 整数值不带小数部分输出
fun Float.toPlainString() : String{
    // The remainder test keeps whole numbers free of ".0": 12f gives "12", while 12.5f gives
    // "12.5". NaN and the infinities leave a NaN remainder, so they fall through to toString.
    return if(this % 1f == 0f) this.toInt().toString() else this.toString() }
