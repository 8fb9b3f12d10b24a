// Stand-in for the ad SDK's ad container type, which its feed and draw layouts are.
package cn.evvitra.ad.inland.base;

public interface AdContainer {
}
