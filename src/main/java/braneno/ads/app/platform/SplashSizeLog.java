/*
 * Lazily builds the GroMore splash request log line from the requested size, placement and unit
 * id.
 */
package braneno.ads.app.platform;

import kotlin.jvm.functions.Function0;

public final class SplashSizeLog implements Function0 {
    public final int width;
    public final int height;
    public final String placement;
    public final String unitId;

    public SplashSizeLog(final int width, final int height, final String placement, final String unitId) {
        this.width = width;
        this.height = height;
        this.placement = placement;
        this.unitId = unitId;
    }

    @Override
    public Object invoke() {
        // Example: width 1080, height 1920, placement splash and unitId u1 give GroMore splash
        // request size=1080x1920 placement=splash unitId=u1.
        return (new StringBuilder("GroMore splash request size=")).append(this.width).append("x").append(this.height).append(" placement=").append(this.placement).append(" unitId=").append(this.unitId).toString();
    }
}
