package braneno.app;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.j2;
import kotlinx.coroutines.flow.p2_2;

public abstract class SharedEvents {
    /**
     * The last argument sets the overflow policy: when the buffer is full, the oldest event is
     * dropped rather than suspending the emitter.
     */
    public static final p2_2 events = kotlinx.coroutines.flow.i_2.b(16, 1, BufferOverflow.DROP_OLDEST);
    /**
     * Callers get a read-only view, so only this class's field can emit.
     */
    public static final j2 readOnlyEvents = new j2(SharedEvents.events);
}
