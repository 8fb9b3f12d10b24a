// Stand-in for Umeng union's UMAdConfig: the slot id and user data of an ad request.
package com.umeng.union.api;

public final class UMAdConfig {
    public final String slotId, userId, customData;

    UMAdConfig(Builder b) {
        slotId = b.slotId;
        userId = b.userId;
        customData = b.customData;
    }

    public static final class Builder {
        private String slotId, userId, customData;

        public Builder setSlotId(String v) { slotId = v; return this; }
        public Builder setUserId(String v) { userId = v; return this; }
        public Builder setCustomData(String v) { customData = v; return this; }
        public UMAdConfig build() { return new UMAdConfig(this); }
    }
}
