// Stand-in for Sigmob's relocated NanoHTTPD: a small HTTP/1.1 server on a ServerSocket, one request per connection.
// Its obfuscated members: h() start, i() stop, j() was started, d() is alive; a session's c() headers, f() query string.
package com.sigmob.sdk.nova.elonen;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * h() binds the socket, then starts a daemon thread that accepts connections. handle() reads the
 * request line and headers, and splits the query into decoded parameters. It passes them to
 * serve() as a session, then writes the response with its status, type, length and extra headers.
 * i() closes the socket, which ends the accept loop.
 */
public abstract class NanoHTTPD {
    public enum Method { GET, PUT, POST, DELETE, HEAD, OPTIONS }

    public interface IHTTPSession {
        String getUri();
        Method getMethod();
        Map<String, List<String>> getParameters();
        Map<String, String> c();
        String f();
    }

    public static class Response {
        public enum Status {
            OK(200, "OK"), BAD_REQUEST(400, "Bad Request"), INTERNAL_ERROR(500, "Internal Server Error"), NOT_IMPLEMENTED(501, "Not Implemented");
            final int code;
            final String text;

            Status(int code, String text) {
                this.code = code;
                this.text = text;
            }
        }

        final Status status;
        final String mime;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Response(Status status, String mime, String text) {
            this.status = status;
            this.mime = mime;
            this.body = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        }

        public void addHeader(String name, String value) { headers.put(name, value); }
    }

    public static Response newFixedLengthResponse(Response.Status status, String mime, String text) {
        return new Response(status, mime, text);
    }

    private final String host;
    private final int port;
    private volatile ServerSocket socket;
    private Thread thread;

    public NanoHTTPD(int port) { this(null, port); }

    public NanoHTTPD(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public abstract Response serve(IHTTPSession session);

    public void h() throws IOException {
        ServerSocket s = new ServerSocket();
        s.setReuseAddress(true);
        s.bind(host == null ? new InetSocketAddress(port) : new InetSocketAddress(host, port));
        socket = s;
        // The stub handles each connection in turn on this one listener thread, so a slow serve()
        // holds up every later client. The NanoHTTPD library instead hands each accepted
        // connection to a thread of its own.
        thread = new Thread(() -> {
            while (!s.isClosed()) {
                try (Socket c = s.accept()) {
                    handle(c);
                } catch (IOException ignored) {
                }
            }
        }, "NanoHttpd Main Listener");
        thread.setDaemon(true);
        thread.start();
    }

    public void i() {
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
    }

    public boolean j() { return socket != null; }

    public boolean d() { return socket != null && !socket.isClosed() && thread != null && thread.isAlive(); }

    private void handle(Socket c) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
        String line = in.readLine();
        if (line == null) return;
        String[] parts = line.split(" ");
        Map<String, String> headers = new HashMap<>();
        for (String h; (h = in.readLine()) != null && !h.isEmpty(); ) {
            int i = h.indexOf(':');
            if (i > 0) headers.put(h.substring(0, i).trim().toLowerCase(), h.substring(i + 1).trim());
        }
        String target = parts.length > 1 ? parts[1] : "/";
        int q = target.indexOf('?');
        String uri = q < 0 ? target : target.substring(0, q), query = q < 0 ? null : target.substring(q + 1);
        Map<String, List<String>> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int e = pair.indexOf('=');
                String k = URLDecoder.decode(e < 0 ? pair : pair.substring(0, e), "UTF-8");
                params.computeIfAbsent(k, x -> new ArrayList<>()).add(e < 0 ? "" : URLDecoder.decode(pair.substring(e + 1), "UTF-8"));
            }
        }
        Method method;
        try {
            method = Method.valueOf(parts[0]);
        } catch (IllegalArgumentException e) {
            method = null;
        }
        final Method m = method;
        Response r = serve(new IHTTPSession() {
            public String getUri() { return uri; }
            public Method getMethod() { return m; }
            public Map<String, List<String>> getParameters() { return params; }
            public Map<String, String> c() { return headers; }
            public String f() { return query; }
        });
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(r.status.code).append(' ').append(r.status.text).append("\r\n")
                .append("Content-Type: ").append(r.mime).append("\r\nContent-Length: ").append(r.body.length).append("\r\nConnection: close\r\n");
        for (Map.Entry<String, String> e : r.headers.entrySet()) head.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
        OutputStream out = c.getOutputStream();
        out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
        out.write(r.body);
        out.flush();
    }
}
