/*
 * Builds the composable content lambdas that the review screens pass to layout containers, so
 * state reading and callback wiring stay outside the layout code. The dialog lambda routes
 * dismissal and mini-game start to the view model through RootPopupHub. The hub-cards lambda walks
 * RootMiniGameType.ordered and gates each card on the previous game having passed. The spelling
 * lambda renders one key per letter.
 */
package braneno.app.ui.feature_review

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Content lambdas used by the review route, the spelling stage and the hub cards

internal fun rootReviewGameDialogContent(
    state: RootReviewGameUiState,
    viewModel: RootReviewGameViewModel
): @Composable ColumnScope.() -> Unit = {
    RootPopupHub(state, { viewModel.dismissPopup() }, viewModel::startMiniGame)
}

internal fun rootQuestSpellingLetters(
    stage: SpellingSession,
    onLetterClick: (SpellLetter) -> Unit
): @Composable FlowRowScope.() -> Unit = {
    for (letter in stage.letters) {
        // The click hands back the SpellLetter object itself, and its used and highlight flags
        // drive how the key looks.
        RootQuestLetterKey(letter.letter.toString(), letter.used, letter.highlight, { onLetterClick(letter) })
    }
}

internal fun rootPopupHubCards(
    state: RootReviewGameUiState,
    onGameClick: (RootMiniGameType) -> Unit
): @Composable FlowRowScope.() -> Unit = {
    RootMiniGameType.ordered.forEachIndexed { index, type ->
        val games = state.selectedRoot?.miniGameProgress.orEmpty()
        // first throws if selectedRoot is null, because orEmpty yields an empty list, or if any
        // ordered type lacks a progress entry.
        val progress = games.first { it.type == type }
        // Every game after the first is unlocked by clearing the previous one
        val isUnlocked = index == 0 || games.first { it.type == RootMiniGameType.ordered[index - 1] }.passed
        val lockText = if (isUnlocked) "" else "\u901a\u5173\u4e0a\u4e00\u5173\u89e3\u9501"
        // Locked cards are still shown, but the click lambda does nothing unless isUnlocked is
        // true.
        RootMiniGameCard(type, progress, lockText, { if (isUnlocked) onGameClick(type) }, Modifier.fillMaxWidth())
    }
}

internal fun rootMiniGameCardChips(
    type: RootMiniGameType,
    progress: MiniGameProgress
): @Composable FlowRowScope.() -> Unit = {
    RootInfoChip(type.difficultyText + " \u96be\u5ea6")
}
