/*
 * Holds a modifier, two strings and changed flags, and on invoke with a Composer draws one of four
 * composables picked by the selector: 0 a root quest metric chip, 1 the pure-mode premium banner,
 * 2 the course ad banner, and any other value an affix example chip. Each call gets the flags with
 * the lowest bit set through updateChangedFlags first, then the Composer, the modifier and the two
 * strings in stored order, and Unit is returned.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.feature_study.StudyBannersKt;
import braneno.app.ui.feature_study.sub_study.AffixExampleComponents;

public final class FeatureComposable implements Function2 {
    public final int $changedFlags;
    public final int $classId;
    public final Modifier $modifier;
    public final String $primary;
    public final String $secondary;

    public FeatureComposable(Modifier modifier, String str, String str2, int i, int i2) {
        this.$classId = i2;
        this.$modifier = modifier;
        this.$primary = str;
        this.$secondary = str2;
        this.$changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$classId;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                RootQuestMapScreenKt.RootQuestMetricChip(RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1), composer, this.$modifier, this.$primary, this.$secondary);
                break;
            case 1:
                StudyBannersKt.BannerPremiumPureMode(RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1), composer, this.$modifier, this.$primary, this.$secondary);
                break;
            case 2:
                StudyBannersKt.BannerCourseAd(RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1), composer, this.$modifier, this.$primary, this.$secondary);
                break;
            default:
                AffixExampleComponents.AffixExampleChip(RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1), composer, this.$modifier, this.$primary, this.$secondary);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes the strings before the modifier but stores the same fields, so for a given selector it
     * behaves the same as the other constructor.
     */
    public FeatureComposable(String str, String str2, Modifier modifier, int i, int i2) {
        this.$classId = i2;
        this.$primary = str;
        this.$secondary = str2;
        this.$modifier = modifier;
        this.$changedFlags = i;
    }
}
