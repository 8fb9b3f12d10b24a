// Stand-in for GDT's ServerSideVerificationOptions: the user id and custom data sent with a reward.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    public final String userId, customData;

    private ServerSideVerificationOptions(String userId, String customData) {
        this.userId = userId;
        this.customData = customData;
    }

    public static class Builder {
        private String userId, customData;

        public Builder setUserId(String userId) { this.userId = userId; return this; }
        public Builder setCustomData(String customData) { this.customData = customData; return this; }
        public ServerSideVerificationOptions build() { return new ServerSideVerificationOptions(userId, customData); }
    }
}
