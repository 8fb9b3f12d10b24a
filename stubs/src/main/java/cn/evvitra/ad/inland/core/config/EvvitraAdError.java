// Stand-in for the ad SDK's public error.
package cn.evvitra.ad.inland.core.config;

public class EvvitraAdError {
    private final String code;
    private final String desc;

    public EvvitraAdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getFullErrorInfo() {
        return "code=" + code + " desc=" + desc;
    }
}
