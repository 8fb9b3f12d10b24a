/*
 * Declares an empty interface with no methods of its own.
 */
package app.common;

public interface VocabularyRepository
{
}
