// Stand-in for Sigmob's relocated Volley VolleyError: a failed request, with the response if there was one.
package com.czhj.volley;

public class VolleyError extends Exception {
    public final NetworkResponse networkResponse;

    public VolleyError(NetworkResponse response) { networkResponse = response; }

    public VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }
}
