/*
 * An empty interface with no members, so implementing it adds no behavior.
 */
package braneno.app;

public interface Marker {
}
