// Stand-in for the ad SDK's render/load failure record: a code and its message.
package cn.evvitra.ad.inland.base;

public class AdRenderRequest {
    public static final AdRenderRequest CONFIG_NULL = new AdRenderRequest(40001, "ad config is null");

    public final int code;
    public final String message;

    public AdRenderRequest(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
