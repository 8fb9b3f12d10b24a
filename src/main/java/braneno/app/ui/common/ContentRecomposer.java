/*
 * Re-invokes EnergyGateBottomDialogs.EnergyRewardBottomDialog when its recompose scope restarts.
 * It holds the title resource id, loading flag, three callbacks, two strings, config store, action
 * handler and renderer captured from the first call. invoke takes the Composer as its first
 * argument and rebuilds the call in constructor order. A dialog restarted this way therefore sees
 * exactly the values it was last composed with, so a new loading state needs a new instance.
 */
package braneno.app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.common.AuthRepository;
import braneno.app.data.remote.api.ApiResponseHandler;
import braneno.fu.app.domain.config.RuntimeConfigStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposer implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final AuthRepository $actionHandler;
    public final String $actionPrompt;
    public final RuntimeConfigStore $config;
    public final boolean $loading;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final Function0 $onWatchAd;
    public final ApiResponseHandler $renderer;
    public final String $subtitle;
    public final int $titleRes;

    public ContentRecomposer(int titleRes, boolean loading, Function0 onConfirm, Function0 onWatchAd, Function0 onDismiss, String actionPrompt, String subtitle, RuntimeConfigStore config, AuthRepository actionHandler, ApiResponseHandler renderer, int changed, int defaults) {
        this.$titleRes = titleRes;
        this.$loading = loading;
        this.$onConfirm = onConfirm;
        this.$onWatchAd = onWatchAd;
        this.$onDismiss = onDismiss;
        this.$actionPrompt = actionPrompt;
        this.$subtitle = subtitle;
        this.$config = config;
        this.$actionHandler = actionHandler;
        this.$renderer = renderer;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Setting bit 0 of the captured mask marks the call as forced, so the dialog body runs
        // again instead of being skipped as unchanged.
        int i = this.$$changed | 1;
        // $$default goes through unchanged, so any parameter left at its default in the first call
        // is defaulted again here.
        EnergyGateBottomDialogs.EnergyRewardBottomDialog(this.$titleRes, this.$loading, this.$onConfirm, this.$onWatchAd, this.$onDismiss, this.$actionPrompt, this.$subtitle, this.$config, this.$actionHandler, this.$renderer, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i), this.$$default);
        return Unit.INSTANCE;
    }
}
