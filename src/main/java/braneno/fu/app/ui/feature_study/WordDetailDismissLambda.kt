/*
 * Two click handlers share one no-argument function object, and the constructor used decides which
 * behaviour it has. The first constructor's handler closes word detail: it clears two flags,
 * resets a counter and a trigger, and clears the view model's selection unless the first flag was
 * set. The second constructor's handler compares a tree node's id with the selected id. It passes
 * the selected word id on a match and the node id otherwise.
 */
package braneno.fu.app.ui.feature_study

import androidx.compose.runtime.MutableIntState
import braneno.app.ui.feature_study.StudyViewModel
import androidx.compose.runtime.MutableState
import com.dk.pelsaza.model.PelsazaNode
import braneno.app.ui.feature_study.sub_study.RootTreeMapNode

// Mode 0 closes the word detail view, mode 1 handles a click on a tree node.
class WordDetailDismissLambda private constructor(
    private val mode: Int,
    private val viewModel: StudyViewModel? = null,
    private val flagFirst: MutableState<Boolean>? = null,
    private val flagSecond: MutableState<Boolean>? = null,
    private val counter: MutableIntState? = null,
    private val resetState: MutableState<Boolean>? = null,
    private val node: PelsazaNode? = null,
    private val selectedId: String? = null,
    private val selected: RootTreeMapNode? = null,
    private val onResult: ((Long) -> Unit)? = null,
    private val onMissing: ((String) -> Unit)? = null,
) : () -> Unit {
    constructor(
        viewModel: StudyViewModel,
        flagFirst: MutableState<Boolean>,
        flagSecond: MutableState<Boolean>,
        counter: MutableIntState,
        resetState: MutableState<Boolean>,
    ) : this(
        mode = 0,
        viewModel = viewModel,
        flagFirst = flagFirst,
        flagSecond = flagSecond,
        counter = counter,
        resetState = resetState,
    )

    constructor(
        node: PelsazaNode,
        selectedId: String,
        selected: RootTreeMapNode?,
        onResult: (Long) -> Unit,
        onMissing: (String) -> Unit,
    ) : this(
        mode = 1,
        node = node,
        selectedId = selectedId,
        selected = selected,
        onResult = onResult,
        onMissing = onMissing,
    )

    override fun invoke() {
        when (mode) {
            0 -> {
                val viewModel = viewModel!!
                val firstFlag = flagFirst!!
                val secondFlag = flagSecond!!
                val pageCycle = counter!!
                val randomPlayTrigger = resetState!!
                // The flag is read before the line below clears it, because its earlier value
                // decides whether the selection is kept.
                val shouldContinue = firstFlag.value
                secondFlag.value = false
                firstFlag.value = false
                // The counter is set to 5 every time the view closes, whatever value it held
                // before.
                pageCycle.intValue = 5
                resetFlag(randomPlayTrigger)
                if (!shouldContinue) {
                    viewModel.selectedWord = null
                    viewModel.selectedIndex = 0
                }
            }

            else -> {
                if (node!!.id == selectedId) {
                    // If nothing is selected, or the selected node has no word id, neither
                    // callback runs.
                    selected?.wordId?.let(onResult!!)
                } else {
                    // A node that is not the selected one reports its own id through this callback
                    // instead.
                    onMissing!!(node.id)
                }
            }
        }
    }
}
