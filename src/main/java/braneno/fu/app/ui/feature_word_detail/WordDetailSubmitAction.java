/*
 * Submits the text held in a WordDetailUiState through a two-argument callback when invoked. The
 * text is inputText passed through kotlin.text.n_2.Y0 and converted to a String, with null input
 * replaced by an empty string. It is then checked with n_2.v0 before onSubmit receives it together
 * with inputIndex. Both kinds run the same steps.
 */
package braneno.fu.app.ui.feature_word_detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WordDetailSubmitAction implements Function0 {
    public final int kind;
    public final WordDetailUiState uiState;
    /**
     * Receives the processed text first and the possibly null inputIndex second.
     */
    public final Function2 onSubmit;

    public WordDetailSubmitAction(WordDetailUiState uiState, Function2 onSubmit, int kind) {
        this.kind = kind;
        this.uiState = uiState;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    WordDetailUiState uiState = this.uiState;
                    // Read from the captured state object at the moment of invoking, not when the
                    // action was built.
                    String inputText = uiState.inputText;
                    String text;
                    if (inputText != null) {
                        text = kotlin.text.n_2.Y0(inputText).toString();
                    } else {
                        text = null;
                    }
                    // Covers a null inputText, so the check below always gets a non-null string.
                    if (text == null) {
                        text = "";
                    }
                    // Only non-blank input is submitted.
                    if (!kotlin.text.n_2.v0(text)) {
                        Integer inputIndex = uiState.inputIndex;
                        onSubmit.invoke(text, inputIndex);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    WordDetailUiState uiState = this.uiState;
                    String inputText = uiState.inputText;
                    String text;
                    if (inputText != null) {
                        text = kotlin.text.n_2.Y0(inputText).toString();
                    } else {
                        text = null;
                    }
                    if (text == null) {
                        text = "";
                    }
                    if (!kotlin.text.n_2.v0(text)) {
                        Integer inputIndex = uiState.inputIndex;
                        onSubmit.invoke(text, inputIndex);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
