package braneno.fu.app.ui.feature_profile

import androidx.lifecycle.viewModelScope
import applog.AppLog
import co.touchlab.kermit.Severity
import kotlinx.coroutines.launch
import logging.AppLogger
import logging.LogConfig
import braneno.app.domain.usecase.MembershipPurchaseRequest
import braneno.app.ui.common.VipPlan

fun ProfileViewModel.purchaseVip(plan: VipPlan, onResult: (Boolean, String) -> Unit) {
    viewModelScope.launch {
        // The flag stays raised for the whole purchase; the finally block lowers it on success,
        // failure or cancellation.
        refreshFlag.value = true
        try {
            AppLog.d("ProfileViewModel", "purchaseVip start productId=${plan.id} price=${plan.price}")
            val result = membershipPurchaseUseCase.purchase(
                MembershipPurchaseRequest(
                    productId = plan.id,
                    price = plan.price
                )
            )
            AppLog.d("ProfileViewModel", "purchaseVip result success=${result.success} message=${result.message}")
            onResult(result.success, result.message)
        } catch (e: Exception) {
            // Any exception still reaches onResult as a failure, using the exception message or a
            // fixed fallback text.
            val logger = AppLogger.Companion
            // The error is only logged when the configured minimum severity admits Error.
            if ((logger.a as LogConfig).minSeverity <= Severity.Error) {
                logger.e(Severity.Error, "ProfileViewModel", "purchaseVip failed", e)
            }
            onResult(false, e.message ?: "支付失败")
        } finally {
            refreshFlag.value = false
        }
    }
}
