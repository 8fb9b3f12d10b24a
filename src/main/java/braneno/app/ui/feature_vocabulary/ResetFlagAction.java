package braneno.app.ui.feature_vocabulary;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clears a boolean flag once a given operation in the shared UI state is no longer running, with
 * the operation picked by kind. Kind 0 checks book switching, kind 1 checks the word-count update,
 * and every other kind checks the progress reset. The UI state is read when the action runs, and
 * while the operation is still running the flag keeps its value.
 */
public final class ResetFlagAction implements Function0 {
    public final int kind;
    public final State $uiState;
    public final MutableState $flagState;

    public ResetFlagAction(State $uiState, MutableState $flagState, int kind) {
        this.kind = kind;
        this.$uiState = $uiState;
        this.$flagState = $flagState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // getValue is cast to VocabularyUiState each time, which fails if the State holds
                // any other type.
                if (!((VocabularyUiState) $uiState.getValue()).isSwitchingBook) {
                    $flagState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 1:
                if (!((VocabularyUiState) $uiState.getValue()).isUpdatingWordCount) {
                    $flagState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                if (!((VocabularyUiState) $uiState.getValue()).isResettingProgress) {
                    $flagState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
