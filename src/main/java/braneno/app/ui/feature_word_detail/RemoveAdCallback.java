/*
 * Runs one of two actions, picked by the constructor that built it: kind 0 hands the container,
 * callback and two states to hideAdView, and kind 1 saves text derived from inputState.
 */
package braneno.app.ui.feature_word_detail;

import android.widget.FrameLayout;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RemoveAdCallback implements Function0 {
    public final int kind;
    public final Object holder;
    public final Function1 onSubmit;
    public final MutableState inputState;
    public final MutableState savedState;

    public RemoveAdCallback(FrameLayout holderRef, Function1 onSaved, MutableState inputState, MutableState savedState) {
        this.kind = 0;
        this.holder = holderRef;
        this.onSubmit = onSaved;
        this.inputState = inputState;
        this.savedState = savedState;
    }

    /**
     * Here the third state is stored in savedState and the fourth in holder, which invoke treats
     * as a Boolean state.
     */
    public RemoveAdCallback(Function1 onSaved, MutableState inputState, MutableState isEdit, MutableState holderState) {
        this.kind = 1;
        this.onSubmit = onSaved;
        this.inputState = inputState;
        this.savedState = isEdit;
        this.holder = holderState;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return WordDetailFeedAd_androidKt$WordDetailFeedAd$2$2$1.hideAdView((FrameLayout) this.holder, this.onSubmit, this.inputState, this.savedState);
            default:
                // The value is stored in savedState before onSubmit receives it, and holder is set
                // to false only after both steps.
                String saved = kotlin.text.n_2.Y0((String) this.inputState.getValue()).toString();
                this.savedState.setValue(saved);
                this.onSubmit.invoke(saved);
                ((MutableState) this.holder).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
