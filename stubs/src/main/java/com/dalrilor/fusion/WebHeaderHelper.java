// Stand-in for the fusion SDK's landing page request headers: the page is asked for with no app marker.
package com.dalrilor.fusion;

import java.util.HashMap;
import java.util.Map;

public final class WebHeaderHelper {
    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Requested-With", "");
        return headers;
    }
}
