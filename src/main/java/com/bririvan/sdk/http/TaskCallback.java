package com.bririvan.sdk.http;

/**
 * Told when a background upload has finished.
 */
public interface TaskCallback {
    void onSuccess();
}
