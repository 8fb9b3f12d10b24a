// Stand-in for the scene helper of GroMore's Kuaishou adapter (ad/nativead2; no source in the tree):
// it would add the slot's per-ad-type settings to a Kuaishou scene; the Kuaishou stand-in reads none
// beyond the id, count and sizes the loaders set, so it adds nothing.
package ad.nativead2;

import com.kwad.sdk.api.KsScene;

public final class KsSceneHelper {
    private KsSceneHelper() {
    }

    public static void configure(KsScene.Builder builder, Object config, String adType) {
    }
}
