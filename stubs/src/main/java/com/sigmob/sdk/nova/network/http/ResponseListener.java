// Stand-in for Sigmob nova's ResponseListener: success or failure of an SDK request.
package com.sigmob.sdk.nova.network.http;

import com.czhj.volley.VolleyError;

public interface ResponseListener<T> {
    void onSuccess(T response);

    void onError(VolleyError error);
}
