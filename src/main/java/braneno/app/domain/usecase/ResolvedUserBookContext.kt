/*
 * Pairs a user id with a book id as one value.
 */
package braneno.app.domain.usecase

data class ResolvedUserBookContext(
    val userId: String,
    val bookId: String
)
