/*
 * Forwards to the view model's internal book-switch quota refresh and suspends until it returns.
 */
package braneno.app.ui.feature_vocabulary

internal suspend fun refreshBookSwitchQuota(model: VocabularyViewModel) {
    model.refreshBookSwitchQuotaInternal()
}
