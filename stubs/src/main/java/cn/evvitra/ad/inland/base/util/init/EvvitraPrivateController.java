// Stand-in for the ad SDK's privacy controller: what device data the host lets it read.
package cn.evvitra.ad.inland.base.util.init;

public abstract class EvvitraPrivateController {
    public boolean isCanUseGaid() { return false; }
    public boolean isCanUsePhoneState() { return false; }
    public boolean isCanUseLocation() { return false; }
    public boolean isCanReadAppList() { return false; }
    public String getImei() { return ""; }
    public EvvitraLocation getLocation() { return null; }
    public String getOaid() { return ""; }
}
