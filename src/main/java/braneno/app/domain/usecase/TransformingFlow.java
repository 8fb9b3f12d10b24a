/*
 * Cold Flow that re-emits its upstream through a wrapping collector chosen by mode. Nothing runs
 * until collect is called, and each call starts a fresh upstream collection with a new wrapper
 * around the given downstream collector.
 */
package braneno.app.domain.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow {
    // Selects which collector wraps the downstream collector.
    public final int mode;
    public final Flow upstream;

    public TransformingFlow(Flow upstream, int mode) {
        this.mode = mode;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // mode 0 picks AutoSyncFlowCollector, and any other value, not only 1, falls through to
        // MappingCollector.
        Object result = switch (mode) {
            case 0 -> {
                AutoSyncFlowCollector autoSyncCollector = new AutoSyncFlowCollector(collector);
                Object outcome = upstream.collect(autoSyncCollector, continuation);
                // When upstream suspends, the suspension marker must go back unchanged so the
                // coroutine machinery resumes the caller later; otherwise collection has finished
                // and Unit is returned.
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    yield outcome;
                }
                yield Unit.INSTANCE;
            }
            default -> {
                MappingCollector mappingCollector = new MappingCollector(collector);
                Object outcome = upstream.collect(mappingCollector, continuation);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    yield outcome;
                }
                yield Unit.INSTANCE;
            }
        };

        return result;
    }
}
