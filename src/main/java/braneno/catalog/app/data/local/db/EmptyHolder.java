/*
 * Declares an empty final class with no members.
 */
package braneno.catalog.app.data.local.db;

public final class EmptyHolder {
}
