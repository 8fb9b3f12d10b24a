/*
 * Declares an empty interface that any class can implement without adding code.
 */
package app.common;

public interface WordRepository
{
}
