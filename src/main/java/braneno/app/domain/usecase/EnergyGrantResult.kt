package braneno.app.domain.usecase

/**
 * Outcome of granting energy for a rewarded ad: success, an ad not watched to the end, or a
 * failure (FailedState).
 */
sealed interface EnergyGrantResult

/**
 * Equal when both energy counts match.
 */
data class EnergyGrantSuccess(val grantedEnergy: Int, val currentEnergy: Int) : EnergyGrantResult {
    // Prints as Success(...) without the class name, so log lines look the same as other Success
    // results.
    override fun toString(): String = "Success(grantedEnergy=$grantedEnergy, currentEnergy=$currentEnergy)"
}

/**
 * A data object with no fields. It prints as AdRewardIncomplete.
 */
data object AdRewardIncomplete : EnergyGrantResult
