package braneno.app.domain.usecase

/**
 * Failure variant of EnergyGrantResult; toString reports it simply as "Failed".
 */
data class FailedState(val message: String) : EnergyGrantResult {
    override fun toString(): String = "Failed(message=$message)"
}
