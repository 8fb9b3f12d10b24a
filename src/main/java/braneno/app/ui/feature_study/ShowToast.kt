/*
 * A sealed study-screen effect whose one case carries a toast message.
 */
package braneno.app.ui.feature_study

sealed interface StudyUiEffect { data class ShowToast(val message: String) : StudyUiEffect }
