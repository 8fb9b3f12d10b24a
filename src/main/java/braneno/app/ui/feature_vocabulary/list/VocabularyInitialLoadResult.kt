/*
 * Bundles total and mastered counts, a letter set and word items.
 */
package braneno.app.ui.feature_vocabulary.list

data class VocabularyInitialLoadResult(
    val totalCount: Int,
    val masteredCount: Int,
    val letters: Set<String>,
    val items: List<RootWordItem>
)
