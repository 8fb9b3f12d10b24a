/*
 * Marker interface with no members; the event collector dispatches on its concrete kinds.
 */
package braneno.app.ui.feature_vocabulary.list;

public interface RootWordListEvent {
}
