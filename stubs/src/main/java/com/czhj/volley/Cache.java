// Stand-in for Sigmob's relocated Volley Cache: only the entry type a parsed response carries.
package com.czhj.volley;

import java.util.Map;

public interface Cache {
    class Entry {
        public byte[] data;
        public String etag;
        public long serverDate, ttl;
        public Map<String, String> responseHeaders;
    }
}
