/*
 * Flow collector that turns each emitted Boolean into an optional callback. The gating flags are
 * final and captured once at construction, so emit compares only the incoming value against that
 * fixed snapshot.
 */
package braneno.app.ui.feature_vocabulary.list;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowCollector;

/** Runs the callback when a true value arrives while enabled and none of the blocking states is set. */
public final class BooleanEmptyCollector implements FlowCollector {
    public final int $variant;
    public final boolean $enabled;
    public final boolean $isLoading;
    public final boolean $isRefreshing;
    public final boolean $isBusy;
    public final Function0 $onTrigger;

    public BooleanEmptyCollector(boolean enabled, boolean isLoading, boolean isRefreshing, boolean isBusy, Function0 onTrigger, int variant) {
        this.$variant = variant;
        this.$enabled = enabled;
        this.$isLoading = isLoading;
        this.$isRefreshing = isRefreshing;
        this.$isBusy = isBusy;
        this.$onTrigger = onTrigger;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Both branches run the same test, so the variant does not change the behavior.
        switch (this.$variant) {
            case 0:
                // The cast unboxes the value, so a null emission would throw. For example, true
                // with enabled set and the three busy flags clear runs the callback once, while
                // true during a refresh does nothing.
                if ((Boolean) obj && this.$enabled && !this.$isLoading && !this.$isRefreshing && !this.$isBusy) {
                    this.$onTrigger.invoke();
                }
                return Unit.INSTANCE;
            default:
                if ((Boolean) obj && this.$enabled && !this.$isLoading && !this.$isRefreshing && !this.$isBusy) {
                    this.$onTrigger.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
