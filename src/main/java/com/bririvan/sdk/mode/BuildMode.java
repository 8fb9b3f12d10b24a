/*
 * Lists the three build modes, each with a numeric code and a display label; ConfigImpl defaults
 * to the RELEASE code.
 */
package com.bririvan.sdk.mode;

public enum BuildMode {
    RELEASE(0, "正式"),
    DEBUG(1, "测试"),
    PRE_RELEASE(2, "预发布");

    public final int code;
    public final String label;

    public int getCode() {
        return code;
    }

    public static BuildMode fromCode(int code) {
        // Unknown codes fall back to RELEASE, so 7 or -1 yields RELEASE just as 0 does.
        switch (code) {
            case 1: return DEBUG;
            case 2: return PRE_RELEASE;
            default: return RELEASE;
        }
    }

    BuildMode(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
