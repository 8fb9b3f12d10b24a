package braneno.app.ui.feature_review

/**
 * Event asking the screen to show a toast with [message].
 */
data class ShowToast(val message: String)
