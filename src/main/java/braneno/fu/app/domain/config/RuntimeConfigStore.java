package braneno.fu.app.domain.config;

import kotlin.collections.g0_2;

import kotlinx.coroutines.flow.k2_2;
import kotlinx.coroutines.flow.w2;

import braneno.ads.app.platform.AdProvider;

/**
 * Owns the app config state, which starts from these built-in defaults until something writes a
 * new value.
 */
public final class RuntimeConfigStore {

    /**
     * Mutable holder of the current config; only this field should be written, readers go through
     * the read-only view.
     */
    public final w2 _config = kotlinx.coroutines.flow.i_2.c(new AppConfig(false, "", 0, false, 0, false, "", "", "",
            "https://static.vocabapp.example/static", "", null, "", 100, true, true, true, true, true, 3,
            g0_2.i(AdProvider.GroMore),
            new AdsRuntimeConfig(true, new AchievementApi(3), new AchievementApi(5), new DismissCallback(5, 6, "", 0, true)),
            new CtaEventQueue(false, 0, "", "", "info", true),
            new FeatureFlagsRuntimeConfig(true, true, true, true, true),
            new ContentSyncRuntimeConfig(3, 200, true, false),
            false
    ));

    /**
     * Read-only view over the same state, so collectors see every value set on the mutable holder.
     */
    public final k2_2 config = new k2_2(_config);

}
