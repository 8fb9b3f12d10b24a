/*
 * Renders the VIP plan purchase sheet in Compose: a scrollable upper area with a heading, a
 * horizontal list of plans and a fixed benefits list, then a non-scrolling area with an optional
 * error box, the purchase button and a footnote. The caller owns all mutable state: the plan list,
 * the load-failure flag, the selected plan and the error message as MutableState, plus the scroll
 * and list states and the coroutine scope used for arrow-driven scrolling. Tapping a plan writes
 * it into the selected-plan state and clears any error. That enables the button and puts the
 * plan's price on its label. The button's click handler is built by PaySubmitAction from the same
 * selection, error state, submission flag, platform handle and purchase callback.
 */
package braneno.app.ui.common

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import resources.Resources
import theme.Dimens
import theme.actionContainer
import theme.onActionContainer
import theme.placeholderBackground
import braneno.ads.app.platform.PlatformHandle

/**
 * isRenewal switches the heading and footnote between renewal and first-purchase wording, and
 * isSubmitting both disables the button and swaps its content for a spinner.
 */
@Composable
fun VipPurchaseBottomSheet(
    scrollState: ScrollState,
    isSubmitting: Boolean,
    colorScheme: ColorScheme,
    platformHandle: PlatformHandle,
    onPurchase: (VipPlan) -> Unit,
    isRenewal: Boolean,
    mealPlans: MutableState<List<VipPlan>>,
    loadFailed: MutableState<Boolean>,
    listState: LazyListState,
    animationController: CoroutineScope,
    selectedPlan: MutableState<VipPlan?>,
    errorMessage: MutableState<String?>,
    buttonIcon: DrawableResource,
) {
    // primary is used only as the button container colour when a plan is selected.
    val primary = colorScheme.actionContainer()
    // Read from the plan list on each recomposition, so the arrows and the swipe hint below appear
    // or vanish as soon as the list grows past three entries; with exactly three plans none of
    // them show.
    val mealsScrollableHint = mealPlans.value.size > 3
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only this inner column scrolls with scrollState; the error box, button and footnote come
        // after it in the outer column and stay outside the scrolling region.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Icon(
                    painter = painterResource(Resources.vipCrown),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = badgeColor,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = if (isRenewal) "续费 VIP 延长特权" else "开通 VIP 尊享特权",
                    color = textColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // An empty list covers both the loading and the failed case, and loadFailed picks
            // which message the placeholder shows, so the LazyRow is never composed with zero
            // items.
            if (mealPlans.value.isEmpty()) {
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 18.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .background(MaterialTheme.colorScheme.placeholderBackground())
                            .padding(horizontal = 14.dp, vertical = 18.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = if (loadFailed.value) "会员套餐获取失败，请稍后重试" else "正在获取会员套餐...",
                        color = mutedTextColor,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            } else {
                // derivedStateOf makes readers recompose only when the backward-scroll boolean
                // flips, not on every change of scroll offset.
                val canScrollBack by remember {
                    derivedStateOf { listState.canScrollBackward }
                }
                // Forward scrolling is judged from the last visible item index rather than from
                // canScrollForward. For example, with five plans (lastIndex 4) and items 0 to 2
                // visible, 2 < 4 gives true, and it turns false once item 4 is visible. With no
                // visible items the index falls back to 0, so any list of two or more counts as
                // scrollable. The size key rebuilds the derived state when the number of plans
                // changes.
                val canScrollForward by remember(mealPlans.value.size) {
                    derivedStateOf {
                        (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) < mealPlans.value.lastIndex
                    }
                }
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        state = listState,
                        contentPadding = PaddingValues(horizontal = 18.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // Each plan's selected flag comes from comparing it with selectedPlan
                        // using ==. Choosing a plan also clears errorMessage, so a message from an
                        // earlier failure disappears.
                        items(mealPlans.value) { plan ->
                            PlanItem(
                                plan = plan,
                                selected = selectedPlan.value == plan,
                                modifier = Modifier,
                                onClick = {
                                    selectedPlan.value = plan
                                    errorMessage.value = null
                                },
                            )
                        }
                    }
                    // Arrow hints are shown only when there are more than three plans to scroll through.
                    if (mealsScrollableHint && canScrollBack) {
                        PlanScrollHint(
                            modifier = Modifier.align(Alignment.CenterStart),
                            text = """‹""",
                            onClick = {
                                animationController.launch {
                                    // animateScrollToItem is a suspend call, hence the launch in
                                    // the caller-supplied scope; the target is one item before the
                                    // first visible one, clamped at 0.
                                    listState.animateScrollToItem(maxOf(listState.firstVisibleItemIndex - 1, 0))
                                }
                            },
                        )
                    }
                    if (mealsScrollableHint && canScrollForward) {
                        PlanScrollHint(
                            modifier = Modifier.align(Alignment.CenterEnd),
                            text = """›""",
                            onClick = {
                                animationController.launch {
                                    // Steps one item forward, clamped to the last index: with
                                    // first visible item 4 and lastIndex 4 the target stays at 4
                                    // rather than asking for a nonexistent item 5.
                                    listState.animateScrollToItem(
                                        minOf(listState.firstVisibleItemIndex + 1, mealPlans.value.lastIndex),
                                    )
                                }
                            },
                        )
                    }
                }
                if (mealsScrollableHint) {
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = "左右滑动查看更多套餐",
                        modifier = Modifier.fillMaxWidth(),
                        color = mutedTextColor,
                        fontSize = 9.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 18.dp)
                        .clip(RoundedCornerShape(18.dp))
                        .background(Color.White)
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The four benefit rows are fixed and depend neither on the selected plan nor on
                // isRenewal.
                BenefitRow(Resources.roots, "词根词缀深度解析，背词效率提升 300%")
                BenefitRow(Resources.collocation, "搭配与近义词辨析，掌握更地道的用法")
                BenefitRow(Resources.exam, "历年真题词库与解析，直击高频考点")
                BenefitRow(Resources.adFree, "全站纯净无广告，专注高效学习")
            }
        }
        Spacer(modifier = Modifier.height(18.dp))
        // Copied into a local so that the null check smart-casts it, because the value of a
        // MutableState cannot be smart-cast directly.
        val message = errorMessage.value
        if (message != null) {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 18.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(accentColor.copy(alpha = 0.08f))
                        .border(1.dp, accentColor.copy(alpha = 0.18f), RoundedCornerShape(14.dp))
                        .padding(horizontal = 12.dp, vertical = 9.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = message,
                    modifier = Modifier.fillMaxWidth(),
                    color = accentColor,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 17.sp,
                )
            }
            // This spacer sits inside the null check, so the extra gap above the button only
            // appears while an error is shown.
            Spacer(modifier = Modifier.height(10.dp))
        }
        // The button needs a selected plan and no submission in progress. While submitting it is
        // disabled even with a plan chosen, so the disabled colours apply.
        Button(
            onClick = PaySubmitAction(isSubmitting, platformHandle, onPurchase, selectedPlan, errorMessage),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp)
                    .height(Dimens.ButtonHeight),
            enabled = selectedPlan.value != null && !isSubmitting,
            shape = RoundedCornerShape(Dimens.ButtonCorner),
            colors =
                ButtonDefaults.buttonColors(
                    containerColor =
                        if (selectedPlan.value != null) {
                            primary
                        } else {
                            mutedTextColor.copy(alpha = 0.18f)
                        },
                    contentColor = colorScheme.onActionContainer(),
                    disabledContainerColor = mutedTextColor.copy(alpha = 0.18f),
                    disabledContentColor = mutedTextColor,
                ),
        ) {
            // While submitting, the spinner replaces both the icon and the label, which hides the
            // price until the submission flag clears.
            if (isSubmitting) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = colorScheme.onActionContainer(),
                    strokeWidth = 2.dp,
                )
            } else {
                // Local copy for the smart cast in the label. With no plan the text asks the user
                // to choose one; otherwise it shows plan.price after the currency sign.
                val plan = selectedPlan.value
                Icon(
                    painter = painterResource(buttonIcon),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = colorScheme.onActionContainer(),
                )
                Text(
                    text = if (plan != null) "立即开通 ¥${plan.price}" else "请选择开通套餐",
                    color = colorScheme.onActionContainer(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The footnote depends only on isRenewal: a renewal says the time extends from the current
        // expiry, and a first purchase points to the service agreement and privacy policy.
        Text(
            text =
                if (isRenewal) {
                    "续费成功后将从当前到期时间继续顺延"
                } else {
                    "开通即视为同意《用户服务协议》与《隐私政策》"
                },
            modifier = Modifier.padding(horizontal = 18.dp),
            color = mutedTextColor,
            fontSize = 10.sp,
        )
    }
}
