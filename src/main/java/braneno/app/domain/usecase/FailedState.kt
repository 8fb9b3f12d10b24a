package braneno.app.domain.usecase

/**
 * Failure variant of FailedResultBase; toString reports it simply as "Failed".
 */
data class FailedState(val message: String) : FailedResultBase {
    override fun toString(): String = "Failed(message=$message)"
}
