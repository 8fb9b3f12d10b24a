/*
 * Replays one of three stat-card composables, chosen by classId, with the captured modifier,
 * label, value and two colors. Each target takes the adjusted changed mask first, then the two
 * colors, the composer, the modifier, label and value. The six-argument constructor always sets
 * classId to 0, and the seven-argument one takes it from the caller.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.feature_vocabulary.VocabularyOverviewComponentsKt;

/**
 * Recomposition lambda shared by three stat card composables; classId selects the target.
 */
public final class ReviewTextStyleLambda implements Function2 {
    public final String label;
    /**
     * 0 selects BattleStatCard, 1 WordMasteryStatCard, and any other value StatCard.
     */
    public final int classId;
    public final String value;
    public final long primaryColor;
    /**
     * ORed with 1 and passed through updateChangedFlags as the first argument of every target.
     */
    public final int changed;
    public final long secondaryColor;
    public final Modifier modifier;

    public ReviewTextStyleLambda(Modifier modifier, String label, String value, long primaryColor, long secondaryColor, int changed, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.label = label;
        this.value = value;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.changed = changed;
    }

    /**
     * Shortcut for the BattleStatCard branch; it sets the same fields as the other constructor,
     * with modifier placed after the colors.
     */
    public ReviewTextStyleLambda(String label, String value, long primaryColor, long secondaryColor, Modifier modifier, int changed) {
        this.classId = 0;
        this.label = label;
        this.value = value;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                BattleDuelRouteKt.BattleStatCard(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.primaryColor, this.secondaryColor, composer, this.modifier, this.label, this.value);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ReviewComposables3.WordMasteryStatCard(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.primaryColor, this.secondaryColor, composer2, this.modifier, this.label, this.value);
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                VocabularyOverviewComponentsKt.StatCard(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.primaryColor, this.secondaryColor, composer3, this.modifier, this.label, this.value);
                break;
        }
        return Unit.INSTANCE;
    }
}
