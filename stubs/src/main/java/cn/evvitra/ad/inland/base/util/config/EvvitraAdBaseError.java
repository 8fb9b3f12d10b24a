// Stand-in for the ad SDK's base error, with the errors its views report.
package cn.evvitra.ad.inland.base.util.config;

public class EvvitraAdBaseError {
    public static final EvvitraAdBaseError OTHER_AD_IS_DESTROY = new EvvitraAdBaseError(40002, "ad destroyed");
    public static final EvvitraAdBaseError OTHER_AD_SHOW_ACTIVITY_ERROR = new EvvitraAdBaseError(40003, "no context to show the ad in");
    public static final EvvitraAdBaseError OTHER_AD_SHOW_VIEW_ERROR = new EvvitraAdBaseError(40004, "no container to show the ad in");
    public static final EvvitraAdBaseError OTHER_AD_SHOW_EXCEPTION_ERROR = new EvvitraAdBaseError(40005, "showing the ad failed");
    public static final EvvitraAdBaseError SERVER_DATA_JSON_IS_NULL = new EvvitraAdBaseError(40006, "server data is empty");
    private final int errorCode;
    private final String errorMessage;

    public EvvitraAdBaseError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
