/*
 * Empty base type for word detail actions dispatched by the event collector.
 */
package braneno.app.ui.feature_word_detail;

public abstract class WordDetailAction {
}
