/*
 * Marker type for review events such as NeedEnergyEvent and StartNewSessionEvent.
 */
package braneno.app.ui.feature_review;

public interface ReviewEvent {
}
