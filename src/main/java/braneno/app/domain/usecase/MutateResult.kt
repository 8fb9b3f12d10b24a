package braneno.app.domain.usecase

/** Outcome of playing one rewarded ad: CompletedImpression, PlayCompleted (no reward) or FailedReason. */
sealed interface MutateResult

/**
 * A data object with no fields. It prints as PlayCompleted.
 */
data object PlayCompleted : MutateResult
