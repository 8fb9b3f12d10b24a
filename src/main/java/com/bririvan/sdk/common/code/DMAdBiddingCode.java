package com.bririvan.sdk.common.code;

// Why a bid lost, as the loser is told.
public enum DMAdBiddingCode {
    BUY_THROUGH_OTHER_CHANNEL
}
