// Stand-in for Sigmob's relocated Volley Response: a parsed result or an error, and the listener types.
package com.czhj.volley;

public class Response<T> {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    public final T result;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;

    private Response(T result, Cache.Entry entry, VolleyError error) {
        this.result = result;
        this.cacheEntry = entry;
        this.error = error;
    }

    public static <T> Response<T> success(T result, Cache.Entry entry) { return new Response<>(result, entry, null); }

    public static <T> Response<T> error(VolleyError error) { return new Response<>(null, null, error); }

    public boolean isSuccess() { return error == null; }
}
