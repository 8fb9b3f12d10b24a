package com.bririvan.sdk.http;

/**
 * The answer of an SDK HTTP request: the body, or the status code and message.
 */
public interface HttpCallback {
    void onSuccess(byte[] data);

    void onFailed(int code, String msg);
}
