/*
 * Starts the view model loading the given root at the given level.
 */
package braneno.app.ui.feature_wordring

internal suspend fun WordRingInitialLoad(
  model: WordRingViewModel,
  initialRoot: String,
  initialLevel: WordRingLevel
) {
  model.load(initialLevel, initialRoot)
}
