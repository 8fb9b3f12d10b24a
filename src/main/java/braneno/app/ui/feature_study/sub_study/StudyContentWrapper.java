/*
 * Restart lambda shared by eight composables. Type picks which one is called again, first and
 * second carry its two data arguments, and changed carries the flags of the original call. On
 * invoke it takes the Composer, sets the low bit of changed and passes the result through
 * RecomposeScopeImplKt.updateChangedFlags. It then calls the chosen composable with first and
 * second cast to that composable's parameter types.
 */
package braneno.app.ui.feature_study.sub_study;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.model.RootFamilyGraph;
import braneno.app.ui.feature_vocabulary.CategoryGridKt;
import braneno.app.ui.feature_word_detail.WordDetailStateComponentsKt;
import braneno.app.ui.main.OnboardingBookSelectionKt;
import braneno.app.ui.main.OnboardingViewModel;

public final class StudyContentWrapper implements Function2 {
    /**
     * Flags from the first call; each branch ORs in 1 into a local copy before updateChangedFlags,
     * so the stored value is the same on every rerun.
     */
    public final int changed;
    public final Object first;
    public final Object second;
    /**
     * Selects the branch: 0 AffixDictionaryDetail, 1 AffixTipCard, 2 RootTreeLevelFilterRow, 3
     * rootFamilyRow, 4 relationRow, 5 CategoryGrid, 6 WordDetailLoadingContent, and any other
     * value selectOnboardingAreaChipView.
     */
    public final int type;

    /**
     * Arguments are first, second, changed, type. A first or second of the wrong class for the
     * chosen type is only caught when invoke casts it, as a ClassCastException.
     */
    public StudyContentWrapper(Object obj, Object obj2, int i, int i2) {
        this.type = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                int i = this.changed;
                int flags = i | 1;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AffixDictionaryDetailKt.AffixDictionaryDetail((AffixEntry) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            case 1:
                int i2 = this.changed;
                int flags2 = i2 | 1;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AffixTipCardKt.AffixTipCard((String) this.first, (AffixPalette) this.second, composer2, RecomposeScopeImplKt.updateChangedFlags(flags2));
                return Unit.INSTANCE;
            case 2:
                int i3 = this.changed;
                int flags3 = i3 | 1;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases 2 to 4 cast one stored value to a boxed Integer, so a stored null reaches
                // the composable as null.
                RootTreeLevelFilterKt.RootTreeLevelFilterRow((Integer) this.first, (Function1) this.second, composer3, RecomposeScopeImplKt.updateChangedFlags(flags3));
                return Unit.INSTANCE;
            case 3:
                int i4 = this.changed;
                int flags4 = i4 | 1;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                RootTreeRowsKt.rootFamilyRow((RootFamilyGraph) this.first, (Integer) this.second, composer4, RecomposeScopeImplKt.updateChangedFlags(flags4));
                return Unit.INSTANCE;
            case 4:
                int i5 = this.changed;
                int flags5 = i5 | 1;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                RootTreeRowsKt.relationRow((RootTreeRelationBranch) this.first, (Integer) this.second, composer5, RecomposeScopeImplKt.updateChangedFlags(flags5));
                return Unit.INSTANCE;
            case 5:
                int i6 = this.changed;
                int flags6 = i6 | 1;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                CategoryGridKt.CategoryGrid((List) this.first, (String) this.second, composer6, RecomposeScopeImplKt.updateChangedFlags(flags6));
                return Unit.INSTANCE;
            case 6:
                int i7 = this.changed;
                int flags7 = i7 | 1;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                WordDetailStateComponentsKt.WordDetailLoadingContent((String) this.first, (Modifier) this.second, composer7, RecomposeScopeImplKt.updateChangedFlags(flags7));
                return Unit.INSTANCE;
            // Default also covers negative and out-of-range type values, so a new composable needs
            // its own numbered case ahead of this one.
            default:
                int i8 = this.changed;
                int flags8 = i8 | 1;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                OnboardingBookSelectionKt.selectOnboardingAreaChipView((OnboardingViewModel) this.first, (Function1) this.second, composer8, RecomposeScopeImplKt.updateChangedFlags(flags8));
                return Unit.INSTANCE;
        }
    }
}
