/*
 * A process-wide app event stream with no replay and a 16-event buffer. When the buffer is full
 * the oldest event is dropped, so emitters do not suspend. A read-only view is exposed for
 * collectors.
 */
package braneno.app;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public abstract class SharedEvents {
    public static final MutableSharedFlow<AppEvent> events = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);
    public static final SharedFlow<AppEvent> readOnlyEvents = FlowKt.asSharedFlow(SharedEvents.events);
}
