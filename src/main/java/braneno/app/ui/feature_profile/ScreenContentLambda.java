/*
 * Restarts one of four title-and-subtitle composables, picked by classId: 0 is
 * ProfileSettingsNotificationComposables.SettingsInfoCard, 1 is
 * EmptyDictionaryComponents.EmptyDictionaryState, 2 is RootDictionaryScreenKt.EmptyState, and any
 * other value is WordLookupScreenKt.LookupEmptyIllustration. Each branch passes the two stored
 * strings in the same order, together with the Composer. It also passes the stored change mask
 * with bit 0 set and run through updateChangedFlags, so the restart is forced to run.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.feature_study.sub_study.EmptyDictionaryComponents;
import braneno.app.ui.feature_study.sub_study.RootDictionaryScreenKt;
import braneno.app.ui.feature_word_lookup.WordLookupScreenKt;

public final class ScreenContentLambda implements Function2 {
    public final int classId;
    public final String arg$title;
    public final String arg$subtitle;
    public final int arg$$changed;

    /**
     * classId comes last among the parameters even though it is the first field, and changed sits
     * between subtitle and classId.
     */
    public ScreenContentLambda(String title, String subtitle, int changed, int classId) {
        this.classId = classId;
        this.arg$title = title;
        this.arg$subtitle = subtitle;
        this.arg$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        int i2 = this.arg$$changed;
        switch (i) {
            case 0:
                // Branch 0 only null-checks the Integer with getClass, while the others unbox it.
                // Either way a null argument throws, and the number is never used.
                num.getClass();
                ProfileSettingsNotificationComposables.SettingsInfoCard(this.arg$title, this.arg$subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                break;
            case 1:
                num.intValue();
                EmptyDictionaryComponents.EmptyDictionaryState(this.arg$title, this.arg$subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                break;
            case 2:
                num.intValue();
                RootDictionaryScreenKt.EmptyState(this.arg$title, this.arg$subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                break;
            default:
                num.intValue();
                WordLookupScreenKt.LookupEmptyIllustration(this.arg$title, this.arg$subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
