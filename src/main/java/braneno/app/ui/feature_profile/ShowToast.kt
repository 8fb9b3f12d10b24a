/*
 * Wraps the text of a toast message as a value.
 */
package braneno.app.ui.feature_profile

data class ShowToast(val message: String)
