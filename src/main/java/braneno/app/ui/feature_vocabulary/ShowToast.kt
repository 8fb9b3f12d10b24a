/*
 * Carries a single message string; data class equality compares only that string.
 */
package braneno.app.ui.feature_vocabulary

data class ShowToast(val message: String)
