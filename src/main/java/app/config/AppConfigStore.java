/*
 * A process-wide registry of server configs keyed by project id, held in a concurrent map.
 */
package app.config;

import java.util.concurrent.ConcurrentHashMap;

import server.ServerConfig;

public final class AppConfigStore {
    public static final AppConfigStore instance = new AppConfigStore();
    public final ConcurrentHashMap<String, ServerConfig> serverConfigs = new ConcurrentHashMap<>();

    public static AppConfigStore getInstance() {
        return instance;
    }

    /**
     * A null project id returns null without reaching the map, because ConcurrentHashMap rejects
     * null keys.
     */
    public ServerConfig getServerConfig(String projectId) {
        return projectId == null ? null : serverConfigs.get(projectId);
    }
}
