// Stand-in for the ad SDK's tracking event store, kept in memory.
package cn.evvitra.ad.inland.base;

import java.util.ArrayList;

public final class AdxEventStore {
    private static final AdxEventStore INSTANCE = new AdxEventStore();
    private final ArrayList<AdxEvent> events = new ArrayList<>();

    public static AdxEventStore getInstance() { return INSTANCE; }

    public synchronized void add(AdxEvent event) { events.add(event); }

    public synchronized ArrayList<AdxEvent> queryAll() { return new ArrayList<>(events); }

    public synchronized void delete(AdxEvent event) { events.remove(event); }
}
