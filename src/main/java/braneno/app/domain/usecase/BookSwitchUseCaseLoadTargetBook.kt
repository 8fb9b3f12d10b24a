package braneno.app.domain.usecase

/**
 * Looks up the book by its normalized id; callers must normalize first.
 */
private suspend fun BookSwitchUseCase.loadTargetBook(normalizedTargetBookId: String) =
    bookCatalogStore.getByKey(normalizedTargetBookId)
