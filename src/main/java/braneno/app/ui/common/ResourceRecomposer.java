/*
 * Restart callback for two row composables with the same shape, a resource plus a label. Kind 0
 * redraws VipPurchaseComponentKt.BenefitRow, and any other kind redraws
 * ProfileFragmentKt.vipPerkItem. Both receive the same captured values and the change mask with
 * the force bit set.
 */
package braneno.app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import braneno.app.ui.feature_profile.ProfileFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResourceRecomposer implements Function2 {
    public final int kind;
    public final int $$changed;
    public final org.jetbrains.compose.resources.e resource;
    public final String label;

    public ResourceRecomposer(org.jetbrains.compose.resources.e resource, String label, int changed, int kind) {
        this.kind = kind;
        this.resource = resource;
        this.label = label;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer is cast once, before the switch, because both branches need it.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                VipPurchaseComponentKt.BenefitRow(this.resource, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            default:
                ProfileFragmentKt.vipPerkItem(this.resource, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
