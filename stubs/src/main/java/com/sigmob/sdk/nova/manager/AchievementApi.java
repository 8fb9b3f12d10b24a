// Stand-in for Sigmob's session registry: ad sessions by their tid.
package com.sigmob.sdk.nova.manager;

import com.sigmob.sdk.manager.AdSession;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AchievementApi {
    private static final Map<String, AdSession> SESSIONS = new ConcurrentHashMap<>();

    public static void putSession(String tid, AdSession session) { SESSIONS.put(tid, session); }

    public static AdSession getSession(String tid) { return tid == null ? null : SESSIONS.get(tid); }
}
