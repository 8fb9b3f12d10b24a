// Stand-in for the ad SDK's click destination type: where a detail or float-window click goes.
package cn.evvitra.ad.inland.base;

public interface ClickContext {
}
