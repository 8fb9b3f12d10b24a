/*
 * Declares an empty abstract base type, generic over T, with no members of its own.
 */
package app.common;

public abstract class AuthResult<T>
{
}
