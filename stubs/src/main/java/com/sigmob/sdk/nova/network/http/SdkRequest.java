// Stand-in for Sigmob nova's SdkRequest: a Volley request that hands its result to a ResponseListener.
package com.sigmob.sdk.nova.network.http;

import com.czhj.volley.Request;
import com.czhj.volley.Response;
import com.czhj.volley.VolleyError;

/**
 * A successful result goes to the ResponseListener when one is set. An error first goes through
 * the superclass's delivery, then to that listener.
 */
public abstract class SdkRequest<T> extends Request<T> {
    private ResponseListener<T> responseListener;

    public SdkRequest(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
    }

    public void setResponseListener(ResponseListener<T> listener) { responseListener = listener; }

    @Override
    protected void deliverResponse(T response) {
        if (responseListener != null) responseListener.onSuccess(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        if (responseListener != null) responseListener.onError(error);
    }
}
