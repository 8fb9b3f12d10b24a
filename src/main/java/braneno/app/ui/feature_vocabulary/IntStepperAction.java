/*
 * Moves a shared int counter by 5 per call and clamps it into 20..100, with the direction picked
 * by kind. Kinds 0 and 2 step down and are clamped at 20; kind 1 and any other value step up and
 * are clamped at 100. Each branch checks only its own bound, so a value set outside the range from
 * elsewhere is only pulled back by a step toward that bound.
 */
package braneno.app.ui.feature_vocabulary;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntStepperAction implements Function0<Unit> {
    public final int kind;
    public final MutableIntState $ladderCounter$delegate;

    public IntStepperAction(MutableIntState $ladderCounter$delegate, int kind) {
        this.kind = kind;
        this.$ladderCounter$delegate = $ladderCounter$delegate;
    }

    @Override
    public final Unit invoke() {
        // Steps by 5 within the range 20..100
        switch (kind) {
            case 0:
                {
                    MutableIntState counter = $ladderCounter$delegate;
                    int next = counter.getIntValue() - 5;
                    // Example: 22 minus 5 is 17, which is clamped to 20. From 5, a step down gives
                    // 0, which also becomes 20.
                    counter.setIntValue(next < 20 ? 20 : next);
                    break;
                }
            case 1:
                {
                    MutableIntState counter = $ladderCounter$delegate;
                    int next = counter.getIntValue() + 5;
                    // Example: 98 plus 5 is 103, which is clamped to 100. From 5, a step up gives
                    // 10, which stays below 20 because this branch checks only the upper bound.
                    counter.setIntValue(next > 100 ? 100 : next);
                    break;
                }
            case 2:
                {
                    MutableIntState counter = $ladderCounter$delegate;
                    int next = counter.getIntValue() - 5;
                    counter.setIntValue(next < 20 ? 20 : next);
                    break;
                }
            default:
                {
                    MutableIntState counter = $ladderCounter$delegate;
                    int next = counter.getIntValue() + 5;
                    counter.setIntValue(next > 100 ? 100 : next);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
