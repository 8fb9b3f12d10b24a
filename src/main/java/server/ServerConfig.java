/*
 * Holds a server base URL in a public field that stays reassignable after construction.
 */
package server;

public final class ServerConfig {
    public String baseUrl;

    public ServerConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
