/*
 * Holds the current app runtime configuration in a state flow seeded with built-in defaults.
 * update replaces the whole value, and every collector of config sees the latest one.
 */
package braneno.fu.app.domain.config;

import java.util.Collections;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import braneno.ads.app.platform.AdProvider;

public final class RuntimeConfigStore {

    /**
     * These defaults apply until the first update. StateFlow skips a new value that equals the
     * current one, so an update with an equal config emits nothing.
     */
    public final MutableStateFlow<AppRuntimeConfig> _config = StateFlowKt.MutableStateFlow(new AppRuntimeConfig(false, "", 0, false, 0, false, "", "", "",
            "https://static.vocabapp.example/static", "", null, "", 100, true, true, true, true, true, 3,
            Collections.singletonList(AdProvider.GroMore),
            new AdsRuntimeConfig(true, new AdPlacementRuntimeConfig(3), new AdPlacementRuntimeConfig(5), new RewardedAdPlacementRuntimeConfig(true, "", 5, 6, 0)),
            new NoticeRuntimeConfig(false, 0, "", "", "info", true),
            new FeatureFlagsRuntimeConfig(true, true, true, true, true),
            new ContentSyncRuntimeConfig(3, 200, true, false),
            false
    ));

    /**
     * Read-only view of _config, so observers cannot write through it.
     */
    public final StateFlow<AppRuntimeConfig> config = FlowKt.asStateFlow(_config);

    public final StateFlow<AppRuntimeConfig> getConfigFlow() {
        return config;
    }

    public final void update(AppRuntimeConfig value) {
        _config.setValue(value);
    }

}
