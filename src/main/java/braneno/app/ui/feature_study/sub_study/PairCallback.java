/*
 * Wraps a callback that takes an Integer pair as a no-argument action that hands it the pair
 * captured at construction. Both switch branches make the same call, so the action code does not
 * change what onSelect receives. The constructor takes the callback, then the pair, then the
 * action, which is not the field order.
 */
package braneno.app.ui.feature_study.sub_study;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PairCallback implements Function0 {
    public final int $action;
    public final Pair<Integer, Integer> $levelRange;
    public final Function1<Pair<Integer, Integer>, Unit> $onSelect;

    public PairCallback(Function1 function1, Pair pair, int i) {
        this.$action = i;
        this.$onSelect = function1;
        this.$levelRange = pair;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$action) {
            case 0:
                this.$onSelect.invoke(this.$levelRange);
                return Unit.INSTANCE;
            default:
                this.$onSelect.invoke(this.$levelRange);
                return Unit.INSTANCE;
        }
    }
}
