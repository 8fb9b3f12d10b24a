package braneno.app.domain.usecase

/** The selected book is in neither the local catalog nor the refreshed content manifest. */
object BookNotFound : BookSwitchResult() {
    /**
     * A fixed toString prints the bare name in logs, like a data object.
     */
    override fun toString(): String = "BookNotFound"
}

/** The server switched books but the local progress of the previous book could not be cleared. */
object BookCleanupFailed : BookSwitchResult() {
    override fun toString(): String = "BookCleanupFailed"
}
