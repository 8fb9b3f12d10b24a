package braneno.app.domain.usecase

/**
 * Book switch outcome when the server accepted the switch but the local progress cleanup failed.
 */
object BookCleanupFailed : BookSwitchResult()
