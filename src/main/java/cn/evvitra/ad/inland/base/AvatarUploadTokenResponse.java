package cn.evvitra.ad.inland.base;

/**
 * 开屏半圆区域点击（源码不在树中，按调用方写出）: a tap on the splash's half-circle area clicks the ad, as the shake
 * icon's click does, reported as a hotspot click.
 */
public final class AvatarUploadTokenResponse extends AppStatePersistenceCoordinator {
    public AvatarUploadTokenResponse(SplashCanvasView splashView, ClickInfo clickInfo) {
        // Same click flow as the shake icon. Only the reported area differs.
        super(splashView, clickInfo, "hotsplot");
    }
}
