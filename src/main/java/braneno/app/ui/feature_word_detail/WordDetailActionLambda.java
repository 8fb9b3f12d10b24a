/*
 * Dispatches one word detail action to the WordDetailViewModel, with the action chosen by the kind
 * given at construction. Several kinds update the view model's uiState flow directly. They use
 * compare-and-set loops that copy the current state with one field changed, retrying until no
 * other writer has changed it in between. Other kinds launch coroutines in the view model scope or
 * call updateProgress, playCurrentAudio or clearTransientState. Where a settings value is toggled,
 * it is written to the store before the state, so both hold the same new value.
 */
package braneno.app.ui.feature_word_detail;

import app.model.WordSupplementaryInfo;

import androidx.lifecycle.ViewModelKt;

import clock.ClockSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import braneno.fu.app.data.state.AppStateHolder;

public final class WordDetailActionLambda implements Function0 {
    public final int $actionKind;
    public final WordDetailViewModel $viewModel;

    public WordDetailActionLambda(WordDetailViewModel wordDetailViewModel, int i) {
        this.$actionKind = i;
        this.$viewModel = wordDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$actionKind) {
            case 0:
                {
                    // Case 0 goes to the previous word. The current time is read when invoke runs
                    // and is handed to the coroutine.
                    kotlinx.datetime.k.Companion.getClass();
                    long nowMs = new kotlinx.datetime.k(ClockSource.instant("instant(...)")).a();
                    WordDetailViewModel wordDetailViewModel = this.$viewModel;
                    // For example, currentIndex 3 gives 2 and launches goPreviousWord, while
                    // currentIndex 0 gives -1 and does nothing.
                    int previousIndex = ((WordDetailUiState) wordDetailViewModel.uiState.getValue()).currentIndex - 1;
                    if (previousIndex >= 0) {
                        kotlinx.coroutines.e0_2.C(ViewModelKt.getViewModelScope(wordDetailViewModel), null, null,
                                new WordDetailViewModel$goPreviousWord$1(wordDetailViewModel, previousIndex, nowMs, null), 3);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Case 1 toggles the star on the current word, and does nothing when no word
                    // is loaded.
                    WordDetailViewModel wordDetailViewModel2 = this.$viewModel;
                    AppStateHolder appState = wordDetailViewModel2.appState;
                    kotlinx.coroutines.flow.w2 uiState = wordDetailViewModel2.uiState;
                    WordSupplementaryInfo word = ((WordDetailUiState) uiState.getValue()).word;
                    if (word != null) {
                        String str = wordDetailViewModel2.wordName;
                        // A blank name on the view model falls back to the app state's word name,
                        // and a null name there becomes an empty string.
                        if (StringsKt.isBlank(str)) {
                            str = (String) appState.getWordName().getValue();
                            if (str == null) {
                                str = "";
                            }
                        }
                        String str2 = wordDetailViewModel2.phonetic;
                        // A blank phonetic falls back to the app state phonetic, trimmed.
                        if (StringsKt.isBlank(str2)) {
                            str2 = StringsKt.trim((String) appState.getPhonetic().getValue()).toString();
                        }
                        CurrentWord currentWord = wordDetailViewModel2.currentWord();
                        // Both name and phonetic must be non-blank for toggleStar to be launched.
                        // A word whose phonetic is blank in both places takes the local path
                        // below.
                        if (!StringsKt.isBlank(str) && !StringsKt.isBlank(str2)) {
                            kotlinx.coroutines.e0_2.C(ViewModelKt.getViewModelScope(wordDetailViewModel2), null, null,
                                    new WordDetailViewModel$toggleStar$2(wordDetailViewModel2, word, str, str2, currentWord, null), 3);
                        } else {
                            // Without both values the star is only flipped in the local state.
                            Object expected;
                            WordDetailUiState current;
                            WordSupplementaryInfo currentWordInfo;
                            // Reads the state, builds a copy whose word has starred inverted, and
                            // retries if another writer got in first. A null word stays null.
                            do {
                                Object value;
                                expected = value = uiState.getValue();
                                current = (WordDetailUiState) value;
                                currentWordInfo = current.word;
                            } while (!uiState.i(expected,
                                    WordDetailUiState.copy$default(current, false, null,
                                    currentWordInfo != null
                                    ? WordSupplementaryInfo.copy$default(currentWordInfo, null, 0, !currentWordInfo.starred, 0.0, 0, 0, 0, 0, null, null, null, 2143289343)
                                    : null, false, 0, 0, 0, 0, 0, 0, false, false, null, false, false, 0, null, null,
                                    null, null, null, null, 0, null, null, null, 0, 134217723)));
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Case 2 toggles the easy mark. A word below 100 progress is raised to 100
                    // through updateProgress, while a word at 100 or above is unmarked unless the
                    // mode is BROWSE.
                    WordDetailViewModel wordDetailViewModel3 = this.$viewModel;
                    kotlinx.coroutines.flow.w2 uiState2 = wordDetailViewModel3.uiState;
                    WordSupplementaryInfo word3 = ((WordDetailUiState) uiState2.getValue()).word;
                    if (word3 != null) {
                        if (word3.progress >= 100) {
                            AppStateHolder appState2 = wordDetailViewModel3.appState;
                            WordDetailUiState wordDetailUiState4 = (WordDetailUiState) uiState2.getValue();
                            WordSupplementaryInfo word4 = wordDetailUiState4.word;
                            if (word4 != null) {
                                WordDetailMode.Companion companion = WordDetailMode.Companion;
                                String mode = wordDetailUiState4.mode;
                                companion.getClass();
                                WordDetailMode wordDetailModeParseMode = companion.parseMode(mode);
                                // In BROWSE mode, a word already at full progress is left as it
                                // is.
                                if (wordDetailModeParseMode != WordDetailMode.BROWSE) {
                                    String str3 = wordDetailViewModel3.wordName;
                                    // A blank name falls back to the app state name. If that is
                                    // null the unmark is skipped, unlike case 1, which substitutes
                                    // an empty string. A blank app state name still passes.
                                    if (!StringsKt.isBlank(str3) || (str3 = (String) appState2.getWordName().getValue()) != null) {
                                        String str4 = wordDetailViewModel3.phonetic;
                                        if (StringsKt.isBlank(str4)) {
                                            str4 = StringsKt.trim((String) appState2.getPhonetic().getValue()).toString();
                                        }
                                        CurrentWord currentWord2 = wordDetailViewModel3.currentWord();
                                        Object value2;
                                        // One boolean field of the state is set true before the
                                        // coroutine starts, retrying until the compare-and-set
                                        // succeeds.
                                        while (!uiState2.i(value2 = uiState2.getValue(),
                                                WordDetailUiState.copy$default((WordDetailUiState) value2, false, null, null, false, 0, 0, 0, 0, 0, 0, false,
                                                false, null, true, false, 0, null, null, null, null, null, null, 0,
                                                null, null, null, 0, 134209535))) {}
                                        // Receives the mode parsed above, the word from the second
                                        // state read, and the resolved name, phonetic and current
                                        // word.
                                        kotlinx.coroutines.e0_2.C(ViewModelKt.getViewModelScope(wordDetailViewModel3), null, null,
                                                new WordDetailViewModel$unmarkAsEasy$2(wordDetailViewModel3, wordDetailModeParseMode, word4, str3, str4, currentWord2, null), 3);
                                    }
                                }
                            }
                        } else {
                            // The second argument, 5, differs from the ones cases 7 to 9 pass with
                            // their own targets.
                            wordDetailViewModel3.updateProgress(100, 5);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                // Case 3 and any kind above 9 both end up in clearTransientState.
                this.$viewModel.clearTransientState();
                break;
            case 4:
                {
                    WordDetailViewModel wordDetailViewModel4 = this.$viewModel;
                    kotlinx.coroutines.flow.w2 uiState3 = wordDetailViewModel4.uiState;
                    // Case 4 flips auto play. z holds the old value, which is stored inverted and
                    // then written to the state.
                    boolean z = ((WordDetailUiState) uiState3.getValue()).autoPlayEnabled;
                    wordDetailViewModel4.settings.store.putBoolean("study_word_detail_auto_play_enabled", !z);
                    Object value3;
                    while (!uiState3.i(value3 = uiState3.getValue(),
                            WordDetailUiState.copy$default((WordDetailUiState) value3, false, null, null, false, 0, 0, 0, 0, 0, 0, false, !z, null, false, false, 0,
                            null, null, null, null, null, null, 0, null, null, null, 0, 134215679))) {}
                    // Plays the current audio at once only when auto play has just been turned on.
                    // Turning it off stops no audio here.
                    if (!z) {
                        wordDetailViewModel4.playCurrentAudio();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                this.$viewModel.playCurrentAudio();
                break;
            case 6:
                {
                    WordDetailViewModel wordDetailViewModel5 = this.$viewModel;
                    kotlinx.coroutines.flow.w2 uiState4 = wordDetailViewModel5.uiState;
                    // Cycles through the three font size levels.
                    int nextLevel = (((WordDetailUiState) uiState4.getValue()).fontSizeLevel + 1) % 3;
                    // Levels run 0, 1, 2 and back to 0, so level 2 gives (2 + 1) % 3 = 0. The
                    // stored value passes through a helper given the bounds 0 and 2, while the
                    // state below gets nextLevel as computed.
                    wordDetailViewModel5.settings.store.putInt("study_word_detail_font_size_level", org.slf4j.helpers.i_2.o(nextLevel, 0, 2));
                    Object value4;
                    while (!uiState4.i(value4 = uiState4.getValue(),
                            WordDetailUiState.copy$default((WordDetailUiState) value4, false, null, null, false, 0, 0, 0, 0, 0, nextLevel, false, false, null, false,
                            false, 0, null, null, null, null, null, null, 0, null, null, null, 0, 134217215))) {}
                    return Unit.INSTANCE;
                }
            case 7:
                // Cases 7, 8 and 9 set progress to 20, 50 and 80, each with its own second
                // argument.
                this.$viewModel.updateProgress(20, 0);
                break;
            case 8:
                this.$viewModel.updateProgress(50, 2);
                break;
            case 9:
                this.$viewModel.updateProgress(80, 4);
                break;
            default:
                // Every kind not matched above, including negative ones, clears transient state,
                // the same as case 3.
                this.$viewModel.clearTransientState();
                break;
        }
        return Unit.INSTANCE;
    }
}
