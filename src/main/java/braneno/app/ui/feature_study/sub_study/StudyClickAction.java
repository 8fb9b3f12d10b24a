/*
 * Turns a one-argument callback plus a captured string into a no-argument action, so a tapped item
 * reports its own string to the callback.
 */
package braneno.app.ui.feature_study.sub_study;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes the captured value to the click callback; every variant does the same.
public final class StudyClickAction implements Function0 {

    public final Function1 $onDecadeClick;
    public final String $decade;

    public final int variant;

    /**
     * Arguments arrive as variant, string, callback. invoke hands only the string to the callback
     * and returns Unit.INSTANCE in every branch.
     */
    public StudyClickAction(int i, String str, Function1 function1) {
        this.variant = i;
        this.$onDecadeClick = function1;
        this.$decade = str;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$onDecadeClick.invoke(this.$decade);
                return Unit.INSTANCE;
            case 1:
                this.$onDecadeClick.invoke(this.$decade);
                return Unit.INSTANCE;
            case 2:
                this.$onDecadeClick.invoke(this.$decade);
                return Unit.INSTANCE;
            default:
                this.$onDecadeClick.invoke(this.$decade);
                return Unit.INSTANCE;
        }
    }
}
