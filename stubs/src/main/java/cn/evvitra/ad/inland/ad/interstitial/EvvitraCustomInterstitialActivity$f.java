// Stand-in for the ad SDK's interstitial player listener, handed to AdContainerView.bindAdData.
package cn.evvitra.ad.inland.ad.interstitial;

public interface EvvitraCustomInterstitialActivity$f {
}
