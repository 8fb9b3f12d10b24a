/*
 * Fetches member packages, maps them into VipPlan rows and writes plans, selectedPlan and
 * loadFailed for the screen. When renewing, first-month offers are dropped before mapping. An
 * empty result clears the list and selection and marks the load as failed.
 */
package braneno.app.ui.common

import androidx.compose.runtime.MutableState
import braneno.app.data.remote.api.ApiResponseHandler
import braneno.app.data.remote.api.getMemberPackagesList

suspend fun loadVipPlans(
    paymentApi: ApiResponseHandler,
    loadFailed: MutableState<Boolean>,
    isRenewing: Boolean,
    plans: MutableState<List<VipPlan>>,
    selectedPlan: MutableState<VipPlan?>
) {
    // Cleared first so that a retry does not keep an earlier failure flag.
    loadFailed.value = false
    val allPlans = paymentApi.getMemberPackagesList()
    val filtered = if (isRenewing) {
        allPlans.filterNot {
            it.productId == "first_month" || it.productId == "vip_first_month" || it.productId == "monthly_first"
        }
    } else allPlans

    val homePlans = filtered.mapIndexed { idx, pkg ->
        val id = pkg.productId
        val originalPrice = pkg.originalPrice
        val currentPrice = pkg.price
        val title = pkg.name
        val priceStr = currentPrice.toPlainString()
        // The original price shows only when it is above the current one, so 30 over 25 shows both
        // prices and equal prices give null.
        val originalStr = originalPrice.takeIf { it > currentPrice }?.toPlainString()

        // For a renewal price, original 30 and price 25 give a diff of 5 and the saving label,
        // while a diff of 0 or less gives the same-price label.
        val subtitle = if (pkg.isRenewalPrice) {
            val diff = originalPrice - currentPrice
            val diffStr = diff.takeIf { it > 0f }?.toPlainString()
            if (diffStr == null) "续费同价，权益不中断" else "续费专享，立省 $diffStr 元"
        } else {
            // Other plans use a non-blank description, else the duration in days.
            pkg.description?.takeIf { it.isNotBlank() } ?: "${pkg.duration} 天会员"
        }

        // A plan with id half_year and the plan at position 1 are both marked popular, so two
        // plans can be.
        VipPlan(
            id = id,
            title = title,
            price = priceStr,
            originalPrice = originalStr,
            subLabel = subtitle,
            isPopular = id == "half_year" || idx == 1
        )
    }

    if (homePlans.isNotEmpty()) {
        plans.value = homePlans
        // Keep the current selection if still offered, else prefer a monthly plan, else the second one.
        selectedPlan.value =
            homePlans.firstOrNull { it.id == selectedPlan.value?.id }
                ?: homePlans.firstOrNull { p ->
                    val id = p.id.lowercase()
                    val title = p.title
                    // The id is lowercased first, so MONTHLY_PRO passes the startsWith check.
                    id in listOf("month", "monthly", "month_vip", "monthly_vip", "vip_month") ||
                            id.startsWith("monthly") ||
                            title.startsWith("月度") ||
                            title.startsWith("月会员") ||
                            title.lowercase().startsWith("monthly")
                }
                ?: homePlans.getOrNull(1) ?: homePlans.first()
    } else {
        plans.value = emptyList()
        selectedPlan.value = null
        loadFailed.value = true
    }
}
