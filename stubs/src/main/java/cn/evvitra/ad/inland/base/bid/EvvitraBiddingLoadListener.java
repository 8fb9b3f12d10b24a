// Stand-in for the ad SDK's bidding load listener: the bid price, or the error.
package cn.evvitra.ad.inland.base.bid;

public interface EvvitraBiddingLoadListener {
    void onAdLoadSuccess(long price);

    void onAdLoadFailure(int code, String message);
}
