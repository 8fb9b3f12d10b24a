/*
 * Collects events from a flow and turns them into side effects. Variants 0 and 1 handle word
 * detail actions. PlayAudio plays its URL together with the current word's name from the UI state,
 * and SpeakText speaks its text. Both then call consumeTransientEvent on the view model. Any other
 * variant handles word list events, forwarding a toast message, a study mode or a word id to three
 * caller-supplied callbacks. The three untyped fields are cast differently per variant, so
 * constructor arguments must match the chosen variant.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.State;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

import app.model.WordSupplementaryInfo;
import braneno.ads.app.platform.WordSpeaker;
import braneno.app.ui.feature_vocabulary.list.OpenWordDetail;
import braneno.app.ui.feature_vocabulary.list.RootWordListEvent;
import braneno.app.ui.feature_vocabulary.list.ShowToast;
import braneno.app.ui.feature_vocabulary.list.StartStudy;

public final class WordDetailEventCollector implements FlowCollector {
    /**
     * The speaker in variants 0 and 1, and the toast callback in every other variant.
     */
    public final Object $audioPlayer;
    /**
     * A State holding the word detail UI state in variants 0 and 1, and the open-word callback
     * otherwise.
     */
    public final Object $state$delegate;
    /**
     * The view model in variants 0 and 1, and the start-study callback otherwise.
     */
    public final Object $viewModel;
    public final int $variant;

    public WordDetailEventCollector(int i, Object obj, Object obj2, Object obj3) {
        this.$variant = i;
        this.$audioPlayer = obj;
        this.$viewModel = obj2;
        this.$state$delegate = obj3;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.$variant;
        Object obj2 = this.$viewModel;
        Object obj3 = this.$state$delegate;
        Object obj4 = this.$audioPlayer;
        switch (i) {
            case 0:
                WordDetailAction event = (WordDetailAction) obj;
                WordDetailViewModel wordDetailviewModel = (WordDetailViewModel) obj2;
                WordSpeaker wordSpeaker = (WordSpeaker) obj4;
                if (event instanceof PlayAudio) {
                    String url = ((PlayAudio) event).getUrl();
                    // The word is read from the state at emit time; a null word, or a null name,
                    // makes the second playUrl argument an empty string.
                    WordSupplementaryInfo word = ((WordDetailUiState) ((State) obj3).getValue()).getWord();
                    String audioUrl = word != null ? word.getWordName() : null;
                    if (audioUrl == null) {
                        audioUrl = "";
                    }
                    wordSpeaker.playUrl(url, audioUrl);
                    wordDetailviewModel.consumeTransientEvent();
                } else {
                    if (!(event instanceof SpeakText)) {
                        // Any other WordDetailAction kind throws, so a new action kind needs a
                        // branch here and in variant 1.
                        throw new NoWhenBranchMatchedException();
                    }
                    wordSpeaker.speak(((SpeakText) event).getText());
                    wordDetailviewModel.consumeTransientEvent();
                }
                return Unit.INSTANCE;
            // Same handling as variant 0; only the point at which the URL is read differs.
            case 1:
                WordDetailAction event2 = (WordDetailAction) obj;
                WordDetailViewModel wordDetailviewModel2 = (WordDetailViewModel) obj2;
                WordSpeaker wordSpeaker2 = (WordSpeaker) obj4;
                if (event2 instanceof PlayAudio) {
                    WordSupplementaryInfo word2 = ((WordDetailUiState) ((State) obj3).getValue()).getWord();
                    String audioUrl2 = word2 != null ? word2.getWordName() : null;
                    if (audioUrl2 == null) {
                        audioUrl2 = "";
                    }
                    wordSpeaker2.playUrl(((PlayAudio) event2).getUrl(), audioUrl2);
                    wordDetailviewModel2.consumeTransientEvent();
                } else {
                    if (!(event2 instanceof SpeakText)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    wordSpeaker2.speak(((SpeakText) event2).getText());
                    wordDetailviewModel2.consumeTransientEvent();
                }
                return Unit.INSTANCE;
            default:
                RootWordListEvent event3 = (RootWordListEvent) obj;
                if (event3 instanceof ShowToast) {
                    ((Function1) obj4).invoke(((ShowToast) event3).getMessage());
                } else if (event3 instanceof StartStudy) {
                    ((Function1) obj2).invoke(((StartStudy) event3).getMode());
                } else {
                    // An event that is not a toast, study or open-detail event throws
                    // NoWhenBranchMatchedException.
                    if (!(event3 instanceof OpenWordDetail)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ((Function1) obj3).invoke(new Long(((OpenWordDetail) event3).wordId));
                }
                return Unit.INSTANCE;
        }
    }
}
