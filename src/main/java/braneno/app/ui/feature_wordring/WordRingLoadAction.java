/*
 * Packs two no-argument actions chosen by kind. Kind 0 casts target to a WordRingViewModel and
 * passes its viewModelScope and a new WordRingViewModel$load$1 for that model to
 * kotlinx.coroutines.e0_2.C. Any other kind treats target as a MutableState holding a Boolean.
 */
package braneno.app.ui.feature_wordring;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WordRingLoadAction implements Function0 {
    public final int kind;
    public final Object target;

    public WordRingLoadAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    WordRingViewModel model = (WordRingViewModel) this.target;
                    kotlinx.coroutines.e0_2.C(ViewModelKt.getViewModelScope(model), null, null,
                            new WordRingViewModel$load$1(model, null, null, null), 3);
                    return Unit.INSTANCE;
                }
            default:
                {
                    MutableState state = (MutableState) this.target;
                    // Writes true only while the value is false, so repeated calls leave an
                    // already true state untouched; a null value fails the unboxing.
                    if (!((Boolean) state.getValue())) {
                        state.setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
