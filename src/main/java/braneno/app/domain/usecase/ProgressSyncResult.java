/*
 * Marker interface for progress sync results that declares no methods.
 */
package braneno.app.domain.usecase;

public interface ProgressSyncResult {
}
