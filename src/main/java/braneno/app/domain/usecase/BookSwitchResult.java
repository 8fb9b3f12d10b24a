/*
 * Abstract base type for book switch results; it declares no members of its own.
 */
package braneno.app.domain.usecase;

public abstract class BookSwitchResult {
}
