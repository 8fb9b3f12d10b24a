// Stand-in for Sigmob's relocated Volley HttpHeaderParser: charset and cache entry of a response.
package com.czhj.volley.toolbox;

import com.czhj.volley.Cache;
import com.czhj.volley.NetworkResponse;
import java.util.Map;

public final class HttpHeaderParser {
    public static String parseCharset(Map<String, String> headers) {
        String type = headers == null ? null : headers.get("Content-Type");
        if (type != null) {
            for (String p : type.split(";")) {
                String[] kv = p.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equalsIgnoreCase("charset")) return kv[1];
            }
        }
        return "ISO-8859-1";
    }

    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.responseHeaders = response.headers;
        entry.etag = response.headers == null ? null : response.headers.get("ETag");
        // Takes serverDate as now and leaves ttl 0; Volley reads these from Date, Cache-Control
        // and Expires.
        entry.serverDate = System.currentTimeMillis();
        return entry;
    }
}
