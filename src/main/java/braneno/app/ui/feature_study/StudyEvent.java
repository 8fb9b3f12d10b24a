/*
 * A marker type with no members, implemented by study events such as NeedEnergy and
 * StartNewSession.
 */
package braneno.app.ui.feature_study;

public interface StudyEvent {
}
