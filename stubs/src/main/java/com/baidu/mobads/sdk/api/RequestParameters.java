// Stand-in for Baidu mobads' RequestParameters: a feed or splash request's options, built by its
// Builder (the plain stand-in ads take none).
package com.baidu.mobads.sdk.api;

public final class RequestParameters {
    private RequestParameters() {
    }

    public static final class Builder {
        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
