/*
 * Declares an empty final class with no fields or methods.
 */
package braneno.fu.app.util.error;

public final class ErrorHandler$Companion {
}
