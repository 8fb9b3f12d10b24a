/*
 * Holds failure codes and their fixed messages as constants behind static accessors, and cannot be
 * instantiated.
 */
package com.bririvan.sdk.common.code;

// The SDK's failure codes as its callbacks report them (code, message).
public final class ErrorResult {
    /**
     * FAILED has no message accessor; only the network and request failures carry text.
     */
    public static final int FAILED = -1;
    public static final int NET_ERROR = 1001;
    public static final int REQ_FAIL = 1002;

    private ErrorResult() {
    }

    public static int failed() {
        return FAILED;
    }

    public static int netError() {
        return NET_ERROR;
    }

    public static String netErrorMsg() {
        return "网络不可用";
    }

    public static int reqFail() {
        return REQ_FAIL;
    }

    public static String reqFailMsg() {
        return "请求失败";
    }
}
