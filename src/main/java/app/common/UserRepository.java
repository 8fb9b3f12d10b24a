/*
 * Declares an empty interface; it has no methods, so implementing it costs nothing.
 */
package app.common;

public interface UserRepository
{
}
