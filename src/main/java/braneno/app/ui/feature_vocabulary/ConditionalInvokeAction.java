/*
 * Runs onClick only when not loading and expanded; in every other case it does nothing and returns
 * Unit.
 */
package braneno.app.ui.feature_vocabulary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvokeAction implements Function0 {
    public final boolean $isLoading;
    public final boolean $isExpanded;
    public final Function0 $onClick;

    public ConditionalInvokeAction(boolean $isLoading, boolean $isExpanded, Function0 $onClick) {
        this.$isLoading = $isLoading;
        this.$isExpanded = $isExpanded;
        this.$onClick = $onClick;
    }

    @Override
    public final Object invoke() {
        if (!$isLoading && $isExpanded) {
            $onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
