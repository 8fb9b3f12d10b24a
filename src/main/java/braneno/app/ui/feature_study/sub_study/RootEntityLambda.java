/*
 * Calls RootDictionaryCard again with the entity, two colors, semantic detail, selection state and
 * click handler it holds, so the composer can re-run that card by itself.
 */
package braneno.app.ui.feature_study.sub_study;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import braneno.fu.app.data.local.db.entity.RootDictionaryEntity;

public final class RootEntityLambda implements Function2 {
    public final RootDictionaryEntity entity;
    public final long colorA;
    public final long colorB;
    public final RootSemanticDetail detail;
    public final boolean selected;
    public final Function0 onClick;
    /**
     * These are the flags the card was first called with; each invoke sets bit 0 and passes them
     * through updateChangedFlags instead of using the flags it receives.
     */
    public final int changedFlagsBase;

    public RootEntityLambda(RootDictionaryEntity entity, long colorA, long colorB, RootSemanticDetail detail,
            boolean selected, Function0 onClick, int changedFlagsBase) {
        this.entity = entity;
        this.colorA = colorA;
        this.colorB = colorB;
        this.detail = detail;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlagsBase = changedFlagsBase;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed argument is only cast to Integer and dropped; the stored base flags
        // drive the call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
        RootDictionaryScreenKt.RootDictionaryCard(entity, colorA, colorB, detail, selected, onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
