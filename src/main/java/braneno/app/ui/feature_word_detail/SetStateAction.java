/*
 * Writes a fixed value into a captured MutableState, chosen by kind. Kind 0 clears it to null,
 * kinds 1 and 2 set true, and any other kind sets false. Composables that read this state
 * recompose after the write.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStateAction implements Function0 {
    public final int $kind2;
    public final MutableState $pressed$delegate;

    public SetStateAction(int i, MutableState state) {
        this.$kind2 = i;
        this.$pressed$delegate = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$kind2) {
            case 0:
                // Null is a third value next to true and false, so readers of this state must
                // handle it.
                this.$pressed$delegate.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.$pressed$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.$pressed$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.$pressed$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
