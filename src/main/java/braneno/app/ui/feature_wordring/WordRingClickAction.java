/*
 * Turns a click into one of three effects picked by kind, with target and argument cast
 * differently in each branch. Kind 0 hands a WordRingLevel to a Function1, and kind 1 hands an
 * entry's word id to a Function1. Any other kind drives a LoginViewModel together with a
 * MutableState.
 */
package braneno.app.ui.feature_wordring;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import braneno.app.ui.main.LoginViewModel;

public final class WordRingClickAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public WordRingClickAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke((WordRingLevel) this.argument);
                break;
            case 1:
                ((Function1) this.target).invoke(((WordRingEntry) this.argument).getWordId());
                break;
            default:
                {
                    // The state is set to false first, then consent is recorded, then login is
                    // called, so login always runs after setPrivacyConsentAccepted(true).
                    LoginViewModel viewModel = (LoginViewModel) this.target;
                    ((MutableState) this.argument).setValue(Boolean.FALSE);
                    viewModel.setPrivacyConsentAccepted(true);
                    viewModel.login();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
