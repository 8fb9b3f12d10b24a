// Stand-in for the bririvan SDK's AdLoadCallback: the answer to one RTB request, its ads (with the
// index of the request type they came from) or an error.
package com.bririvan.sdk.callback;

import com.bririvan.sdk.common.proto.DMAdsApi;

import java.util.List;

public interface AdLoadCallback {
    void onSuccess(List<DMAdsApi.RTBAdsResponseInfo.Seat.Ad> ads, int index);

    void onFailed(int code, String message);
}
