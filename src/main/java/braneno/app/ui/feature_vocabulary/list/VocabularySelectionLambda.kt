/*
 * Turns a two-argument callback into known or collected updates on the view model. The scope fixed
 * at construction picks the operation, and the untyped arguments are cast to ids and a Boolean.
 */
package braneno.app.ui.feature_vocabulary.list

class VocabularySelectionLambda(
    val viewModel: VocabularyListViewModel,
    val scope: Int
) : Function2<Any?, Any?, Unit> {
    // 0 and 1 change the known state of one word or a set of words, 2 and 3 the collected state
    override fun invoke(first: Any?, second: Any?) {
        // Any scope other than 0, 1 or 2 falls to the last branch, so it runs as a batch collected
        // update.
        when (scope) {
            0 -> {
                // A single id is wrapped in a one-element set, so single and batch cases share one
                // view model call; a wrong argument type throws ClassCastException.
                val wordId = first as Long
                val checked = second as Boolean
                viewModel.setKnown(wordIds = setOf(wordId), known = checked)
            }
            1 -> {
                // This cast checks only that the value is a Set, not its element type.
                @Suppress("UNCHECKED_CAST")
                val wordIds = first as Set<Long>
                val checked = second as Boolean
                viewModel.setKnown(wordIds = wordIds, known = checked)
            }
            2 -> {
                val wordId = first as Long
                val checked = second as Boolean
                viewModel.setCollectedBatch(wordIds = setOf(wordId), collected = checked)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val wordIds = first as Set<Long>
                val checked = second as Boolean
                viewModel.setCollectedBatch(wordIds = wordIds, collected = checked)
            }
        }
    }
}
