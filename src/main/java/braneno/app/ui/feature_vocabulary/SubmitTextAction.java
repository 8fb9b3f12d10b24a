/*
 * Sends the current text to onSubmit when these hold: not loading, the switching flag set,
 * kotlin.text.n_2.v0 false for the text, and the enable flag set. Otherwise the action only
 * returns Unit.
 */
package braneno.app.ui.feature_vocabulary;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubmitTextAction implements Function0 {
    public final boolean $isLoading;
    public final boolean $isSwitchingBook;
    public final boolean $isEnabled;
    public final Function1 $onSubmit;
    public final MutableState $textState;

    public SubmitTextAction(boolean $isLoading, boolean $isSwitchingBook, boolean $isEnabled, Function1 $onSubmit, MutableState $textState) {
        this.$isLoading = $isLoading;
        this.$isSwitchingBook = $isSwitchingBook;
        this.$isEnabled = $isEnabled;
        this.$onSubmit = $onSubmit;
        this.$textState = $textState;
    }

    @Override
    public final Object invoke() {
        // The three flags are captured when the action is built; only the text is read at invoke
        // time.
        if (!$isLoading && $isSwitchingBook) {
            State textState = $textState;
            // The text is cast to String, so a null value in the state reaches n_2.v0 as null, and
            // when the first check passes isEnabled decides the rest.
            if (!kotlin.text.n_2.v0((String) textState.getValue()) && $isEnabled) {
                String text = (String) textState.getValue();
                $onSubmit.invoke(text);
            }
        }
        return Unit.INSTANCE;
    }
}
