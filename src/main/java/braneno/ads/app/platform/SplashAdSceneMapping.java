/*
 * Filled once at class load: ColdStart's ordinal maps to 1, WarmStart's to 2, and any other slot
 * stays 0.
 */
package braneno.ads.app.platform;

// Ordinal lookup table for switch statements over SplashAdScene.
public abstract class SplashAdSceneMapping {
    public static final int[] $SwitchMap$braneno$fu$app$platform$SplashAdScene;

    static {
        int[] mapping = new int[SplashAdScene.values().length];
        // Separate catches mean a constant missing at runtime leaves only its own slot at 0.
        try {
            mapping[SplashAdScene.ColdStart.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[SplashAdScene.WarmStart.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$braneno$fu$app$platform$SplashAdScene = mapping;
    }
}
