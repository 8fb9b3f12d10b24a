/*
 * Sealed hierarchy of domain failures; each subclass carries a default message that callers may
 * replace.
 */
package braneno.fu.app.domain.model

/**
 * Being sealed, a when over these subclasses can be exhaustive without an else branch.
 */
sealed class DomainException(message: String) : Exception(message) {
    class InsufficientEnergy(message: String = "Insufficient energy") : DomainException(message)
    class BookNotFound(message: String = "Book not found") : DomainException(message)
    class WordNotFound(message: String = "Word not found") : DomainException(message)
    class UserNotFound(message: String = "User not found") : DomainException(message)
    class InvalidOperation(message: String = "Invalid operation") : DomainException(message)
}
