package braneno.app.ui.feature_vocabulary;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import braneno.app.ui.common.ToastBus;

/**
 * Stateless collector shared as a singleton that turns each UI event into a toast.
 */
public final class UiEventCollector implements FlowCollector {
    public static final UiEventCollector INSTANCE = new UiEventCollector();

    @Override
    public final Object emit(Object value, Continuation $completion) {
        ShowToast event = (ShowToast) value;
        // Every value that got past the cast is a ShowToast, so this branch only runs on null.
        if (!(event instanceof ShowToast)) {
            throw new NoWhenBranchMatchedException();
        }
        // The message goes to the global toast bus and is shown regardless of which screen is
        // visible.
        ToastBus.INSTANCE.emitMessage(event.getMessage());
        return Unit.INSTANCE;
    }
}
