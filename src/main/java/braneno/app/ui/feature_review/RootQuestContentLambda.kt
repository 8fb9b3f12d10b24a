/*
 * Bundles loosely typed arguments for one of two quest screen pieces into a composable whose
 * single parameter is ignored. kind picks the piece, and each branch casts the Any fields to the
 * types it needs, so the meaning of each field changes with kind. Kind 0 draws the hero card for a
 * map node: entering calls callback with the node, and locating launches a coroutine that scrolls
 * the list to that node. Any other kind draws a listening round: a header with streak stats, the
 * word, a replay button and the answer options. Once the round is answered and not finished, it
 * adds a next button.
 */
package braneno.app.ui.feature_review

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.ThemeColors
import braneno.app.ui.common.AudioWavePlaybackButton

/** Shared scoped content holder; [kind] selects which composable [invoke] renders. */
class RootQuestContentLambda(
    val item: Any,
    val state: Any,
    val callback: (Any?) -> Unit,
    val content: Any,
    val onSelect: Any,
    val isLoading: Any,
    val kind: Int
) : @Composable (Any) -> Unit {

    @Composable
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val uiState = item as RootReviewGameUiState
                val node = state as RootMapNode
                val coroutineScope = content as CoroutineScope
                val listState = onSelect as LazyListState
                // A null skin id becomes an empty subtitle.
                val worldSkinId = (isLoading as State<String?>).value ?: ""
                RootQuestHeroCard(
                    bookName = uiState.bookName,
                    nodes = uiState.nodes,
                    rootCount = uiState.nodes.size,
                    subtitle = worldSkinId,
                    current = node,
                    onEnter = {
                        callback(node)
                    },
                    onLocate = {
                        coroutineScope.launch {
                            // indexOf compares with equals, so a node missing from uiState.nodes
                            // gives -1 and no scroll happens.
                            val anchorIndex = uiState.nodes.indexOf(node)
                            if (anchorIndex >= 0) {
                                listState.animateScrollToItem(anchorIndex)
                            }
                        }
                    }
                )
            }
            else -> {
                val session = item as ListeningSession
                val uiState = state as WordMasteryTestQuestion
                // In this branch the fields take other roles: content is the playing flag,
                // onSelect the next handler and isLoading the option handler.
                val isPlaying = content as MutableState<Boolean>
                val onNext = onSelect as () -> Unit
                val onOptionSelected = isLoading as (Int) -> Unit
                RootQuestStageHeader(
                    title = "听音辩意",
                    subtitle = "听单词发音，锁定正确释义",
                    meta = "连击 ${session.streak} · 最佳 ${session.bestStreak}"
                )
                val worldColor = typeColor(session.type)
                RootQuestWordCore(
                    word = uiState.word,
                    phonetic = uiState.phonetic,
                    worldColor = worldColor
                )
                // Tapping sets the playing flag first and then hands the question to callback,
                // which gets a node in kind 0 instead.
                AudioWavePlaybackButton(
                    enabled = isPlaying.value,
                    onClick = {
                        isPlaying.value = true
                        callback(uiState)
                        Unit
                    },
                    iconSize = 28.dp,
                    buttonSize = 44.dp,
                    inactiveColor = worldColor,
                    activeColor = worldColor
                )
                uiState.options.forEachIndexed { index, option ->
                    val isSelected = session.selectedIndex == index
                    // Marks appear only after answering. For example, choosing option 1 when
                    // option 3 is correct marks 3 as right and 1 as wrong. Choosing the correct
                    // option marks it right and nothing wrong.
                    val isRightAnswer = session.answered && index == uiState.correctOptionIndex
                    val isWrongSelection = session.answered && session.selectedIndex == index && index != uiState.correctOptionIndex
                    RootQuestOption(
                        text = option,
                        selected = isSelected,
                        correct = isRightAnswer,
                        wrong = isWrongSelection,
                        onClick = {
                            onOptionSelected(index)
                            Unit
                        }
                    )
                }
                if (session.answered && !session.isFinished) {
                    // With 5 rounds lastIndex is 4, so at currentIndex 4 the button shows the
                    // first label instead of the second. With no rounds lastIndex is -1.
                    val lastIndex = session.rounds.size.minus(1)
                    val isLastRound = session.currentIndex == lastIndex
                    RootQuestPrimaryButton(
                        text = if (isLastRound) "结算本关" else "下一题",
                        containerColor = ThemeColors.accentColor(MaterialTheme.colorScheme),
                        onClick = onNext
                    )
                }
            }
        }
    }
}
