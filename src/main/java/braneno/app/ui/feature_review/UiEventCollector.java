/*
 * Singleton collector that passes each emitted ShowToast's message to the shared ToastBus and
 * returns Unit. The cast runs first, so a value of another type throws ClassCastException before
 * the instanceof check. A null value gets past the cast, fails the check and throws
 * NoWhenBranchMatchedException.
 */
package braneno.app.ui.feature_review;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import braneno.app.ui.common.ToastBus;

public final class UiEventCollector implements FlowCollector {
    public static final UiEventCollector INSTANCE = new UiEventCollector();

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        ShowToast showToast = (ShowToast) obj;
        if (showToast instanceof ShowToast) {
            ToastBus.INSTANCE.emitMessage(showToast.getMessage());
            return Unit.INSTANCE;
        }
        throw new NoWhenBranchMatchedException();
    }
}
