// Stand-in for the ad SDK's report queue: events wait here until the report task posts them.
package cn.evvitra.ad.inland.base;

import java.util.ArrayList;
import java.util.List;

public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();
    private final List<NetEvent> pending = new ArrayList<>();

    public static EventDispatcher getInstance() { return INSTANCE; }

    public synchronized void send(NetEvent event) {
        if (event != null) pending.add(event);
        EventThreadPool.hasPendingEvents = true;
    }

    public void dispatch(NetEvent event) { send(event); }

    synchronized boolean isEmpty() { return pending.isEmpty(); }

    synchronized List<NetEvent> drain() {
        List<NetEvent> out = new ArrayList<>(pending);
        pending.clear();
        return out;
    }
}
