/*
 * Shows a bottom dialog that offers non-members an ad in exchange for energy and offers everyone a
 * membership button. On entry it fetches the energy balance and the day's ad quota from
 * AuthRepository, keeping placeholder values until answers arrive and falling back to the caller's
 * energy and the runtime config's reward. While the user is not a member and ads remain, a
 * four-second countdown then starts the ad on its own, and the button label and hint line follow
 * that countdown. rememberVipCtaText supplies the membership button's label.
 */
package braneno.app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.AuthRepository
import app.common.AuthSuccess
import kotlinx.coroutines.delay
import org.koin.compose.koinInject
import braneno.app.data.remote.api.ApiResponseHandler
import braneno.fu.app.domain.config.RuntimeConfigStore

@Composable
fun EnergyRewardBottomDialog(
    fallbackEnergy: Int,
    isMember: Boolean,
    onDismiss: () -> Unit,
    onWatchAd: () -> Unit,
    onOpenVip: () -> Unit,
    title: String = "看广告补充能量",
    subtitle: String?,
    configStore: RuntimeConfigStore = koinInject(),
    authRepository: AuthRepository = koinInject(),
    apiHandler: ApiResponseHandler = koinInject(),
) {
    val colors = MaterialTheme.colorScheme
    val config by configStore.configFlow.collectAsState()
    // rewardPerAd 0, remainingAds -1, dailyAdLimit 0 and currentEnergy -1 are the not-yet-known
    // values that the derived values below test for.
    var rewardPerAd by remember { mutableIntStateOf(0) }
    var remainingAds by remember { mutableIntStateOf(-1) }
    var dailyAdLimit by remember { mutableIntStateOf(0) }
    var currentEnergy by remember { mutableIntStateOf(-1) }
    // A server reward of 0 or less defers to the config: rewardPerAd 0 gives
    // config.ads.rewardedEnergy.rewardEnergy, while 5 gives 5.
    val rewardValue = rewardPerAd.takeIf { it > 0 } ?: config.ads.rewardedEnergy.rewardEnergy
    // A negative count means the remaining ad rewards are not known
    val remainingAdsToday = remainingAds.takeIf { it >= 0 }
    // Until the server reports the balance (or when it can't), the caller's value is shown.
    val displayEnergy = currentEnergy.takeIf { it >= 0 } ?: fallbackEnergy
    // Only a known count of zero or less closes the ad path: remainingAds -1 (unknown) or 3 keeps
    // hasAdsLeft true, 0 makes it false.
    val hasAdsLeft = !(remainingAdsToday != null && remainingAdsToday <= 0)
    val canShowRewardAdPlan = (!isMember && hasAdsLeft)

    val ctaText = rememberVipCtaText(isMember, apiHandler)
    // Seconds left before the ad starts on its own; the value survives restarts of the countdown
    // effect, so a restart resumes from where the count stopped instead of from 4.
    var countdown by remember { mutableIntStateOf(4) }

    // The balance comes from the user's profile and the reward and ads left from the ad quota; a
    // failed call leaves the defaults in place, so the display falls back to the config reward and
    // fallbackEnergy.
    LaunchedEffect(authRepository) {
        // The profile call finishes before the quota call starts; a non-success result or a
        // missing energyCount writes -1, so displayEnergy keeps showing fallbackEnergy.
        currentEnergy = (authRepository.syncUserProfile() as? AuthSuccess)?.data?.energyCount ?: -1
        val status = (authRepository.getRewardAdStatus() as? AuthSuccess)?.data ?: return@LaunchedEffect
        rewardPerAd = status.rewardEnergy
        remainingAds = status.remainingDailyCount
        dailyAdLimit = status.dailyLimit
    }
    // Keyed on canShowRewardAdPlan, this restarts whenever it changes, so the countdown stops once
    // the fetch reports zero ads or the user becomes a member. After four one-second ticks the ad
    // starts on its own.
    LaunchedEffect(canShowRewardAdPlan) {
        if (!canShowRewardAdPlan) return@LaunchedEffect
        while (countdown > 0) {
            delay(1000)
            countdown--
        }
        // Reached only after countdown hits 0 while the plan stays active; if the key turns true
        // again with countdown already 0, the loop is skipped and onWatchAd runs at once.
        onWatchAd()
    }
    val rewardAdsText = "本次奖励 +$rewardValue 能量"
    // The quota line waits for the server's count, then says how many of the day's ads are left.
    val remainingAdsText = if (remainingAdsToday == null) "正在获取今日广告剩余次数..." else "今日还可看 $remainingAdsToday/$dailyAdLimit 次广告" +
        if (isMember) "；你已是会员，可直接免广告学习。" else "，超过后需开通会员或等第二天自动补能。"

    // The countdown belongs to this composable, so once it leaves composition the loop is
    // cancelled and onWatchAd is not called; the close icon and the later button both call
    // onDismiss directly.
    AppBottomSlideDialog(
        onDismiss = onDismiss,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        headerContent = {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                IconButton(onClick = onDismiss) {
                    Icon(Icons.Default.Close, contentDescription = null, tint = colors.onSurfaceVariant)
                }
            }
        },
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 6.dp)) {
            Text(text = title, color = colors.secondary, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(8.dp))
            if (subtitle != null) {
                Text(text = subtitle, color = colors.onSecondaryContainer, style = MaterialTheme.typography.bodyMedium)
            }
            Spacer(Modifier.height(8.dp))
            Text(text = "当前剩余能量：$displayEnergy", color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.height(6.dp))
            Text(text = rewardAdsText, color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.height(2.dp))
            Text(text = remainingAdsText, color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.height(10.dp))
            Row(Modifier.fillMaxWidth()) {
                OutlinedButton(onClick = onDismiss, modifier = Modifier.weight(1f), shape = RoundedCornerShape(10.dp)) { Text("稍后再说") }
                if (!isMember) {
                    Spacer(Modifier.fillMaxWidth(0.05f))
                    // Shown only to non-members; it stays enabled while the quota is unknown and
                    // is disabled only once a count of zero or less arrives.
                    Button(
                        onClick = onWatchAd,
                        modifier = Modifier.weight(1f),
                        enabled = hasAdsLeft,
                        shape = RoundedCornerShape(10.dp),
                    ) {
                        // The countdown suffix appears only while the auto-start is pending:
                        // reward 5 with countdown 3 shows +5 with (3), and at 0 the suffix drops.
                        Text(
                            if (canShowRewardAdPlan && countdown > 0) "看广告 +${rewardValue}点 ($countdown)"
                            else "看广告 +${rewardValue}点"
                        )
                    }
                }
            }
            // Non-members are told when the ad opens by itself, or that today's ads are used up.
            if (!isMember) {
                Spacer(Modifier.height(6.dp))
                // Checks run in order: no ads left wins over the countdown, a positive countdown
                // shows the seconds, and countdown 0 with ads left shows the opening message.
                Text(
                    text = if (!hasAdsLeft) "请开通会员或明天再来" else if (countdown > 0) "$countdown 秒后自动观看" else "正在打开广告...",
                    color = colors.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Spacer(Modifier.height(8.dp))
            Button(onClick = onOpenVip, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp)) {
                Text(text = ctaText)
            }
        }
    }
}

/**
 * The label is set inside a LaunchedEffect keyed on isMember and apiHandler, so the first
 * composition shows the non-member text and a change in either key recomputes it.
 */
@Composable
private fun rememberVipCtaText(isMember: Boolean, apiHandler: ApiResponseHandler): String {
    var ctaText by remember { mutableStateOf("开通会员免广告") }
    LaunchedEffect(isMember, apiHandler) {
        ctaText = if (isMember) "VIP 会员生效中" else "开通会员免广告"
    }
    return ctaText
}
