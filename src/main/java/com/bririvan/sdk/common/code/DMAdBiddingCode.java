package com.bririvan.sdk.common.code;

// Why a bid lost, as the loser is told.
public enum DMAdBiddingCode {
    BUY_THROUGH_OTHER_CHANNEL;

    /** The reason's code in notice URLs: 1 for a bid lost to another channel. */
    public int getCode() {
        // Codes follow declaration order, so a new reason must go last to keep the existing codes.
        return ordinal() + 1;
    }
}
