/*
 * Passes a new auto-master threshold straight through to updateAutoMasterThreshold.
 */
package braneno.app.ui.feature_profile

suspend fun LearningSettingsViewModel.updateLearningThreshold(threshold: Int) {
    updateAutoMasterThreshold(threshold)
}
