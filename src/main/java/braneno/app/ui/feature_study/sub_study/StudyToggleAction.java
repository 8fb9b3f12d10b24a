/*
 * Click handlers that change two pieces of Compose state, an expanded flag and a tap counter. Both
 * are read and written through MutableState, so composables reading them recompose after a click.
 */
package braneno.app.ui.feature_study.sub_study;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StudyToggleAction implements Function0 {

    public final MutableState $expanded;
    public final MutableState $tapCount;

    public final int variant;

    /**
     * Argument order is expanded state, counter state, variant. expanded must hold a Boolean, or
     * the casts in invoke fail.
     */
    public StudyToggleAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.$expanded = mutableState;
        this.$tapCount = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableState expanded = this.$expanded;
                // Variants 0 and 1 act alike: they flip expanded, and only when the result is
                // collapsed do they store an empty string in the counter. Expanding leaves the
                // counter as it is.
                expanded.setValue(Boolean.valueOf(!((Boolean) expanded.getValue()).booleanValue()));
                if (!((Boolean) expanded.getValue()).booleanValue()) {
                    this.$tapCount.setValue("");
                }
                return Unit.INSTANCE;
            case 1:
                MutableState expanded2 = this.$expanded;
                expanded2.setValue(Boolean.valueOf(!((Boolean) expanded2.getValue()).booleanValue()));
                if (!((Boolean) expanded2.getValue()).booleanValue()) {
                    this.$tapCount.setValue("");
                }
                return Unit.INSTANCE;
            default:
                // Only the first tap while collapsed expands and counts.
                MutableState expanded3 = this.$expanded;
                if (!((Boolean) expanded3.getValue()).booleanValue()) {
                    expanded3.setValue(Boolean.TRUE);
                    MutableState mutableState = this.$tapCount;
                    // For example, collapsed with count 2 becomes expanded with count 3, and a
                    // second tap while expanded changes nothing. The counter must hold a Number
                    // here.
                    mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() + 1));
                }
                return Unit.INSTANCE;
        }
    }
}
