package braneno.app.domain.usecase

/**
 * Book switch outcome when the target book is in neither the local catalog nor the refreshed one.
 */
object BookNotFound : BookSwitchResult()
