/*
 * Carries a message for a toast as one kind of RootWordListEvent.
 */
package braneno.app.ui.feature_vocabulary.list

data class ShowToast(val message: String) : RootWordListEvent
