/*
 * Looks up the switch target in the book catalog store by its id.
 */
package braneno.app.domain.usecase

internal suspend fun BookSwitchUseCase.loadTargetBook(normalizedTargetBookId: String) =
    bookCatalogStore.getBookById(normalizedTargetBookId)
