// Stand-in for the ad SDK's bidding outcome reasons, passed with a win/loss price notice.
package cn.evvitra.ad.inland.base.adapter;

public enum EvvitraBidderSource {
    OtherReason
}
