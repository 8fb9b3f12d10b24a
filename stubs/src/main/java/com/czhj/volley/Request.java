// Stand-in for Sigmob's relocated Volley Request: method, url, body, headers and the parse/deliver steps.
package com.czhj.volley;

import java.util.Collections;
import java.util.Map;

public abstract class Request<T> {
    public interface Method {
        int GET = 0, POST = 1, PUT = 2, DELETE = 3;
    }

    private final int method;
    private final String url;
    private final Response.ErrorListener errorListener;

    public Request(int method, String url, Response.ErrorListener listener) {
        this.method = method;
        this.url = url;
        this.errorListener = listener;
    }

    public int getMethod() { return method; }
    public String getUrl() { return url; }
    /**
     * Always null here; Volley encodes non-empty getParams() as the body.
     */
    public byte[] getBody() { return null; }
    public String getBodyContentType() { return "application/x-www-form-urlencoded; charset=UTF-8"; }
    public Map<String, String> getHeaders() { return Collections.emptyMap(); }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    protected abstract void deliverResponse(T response);

    public void deliverError(VolleyError error) {
        if (errorListener != null) errorListener.onErrorResponse(error);
    }
}
