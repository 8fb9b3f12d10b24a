/*
 * Adapts composables that take a single string to the callback form that takes a composer and
 * flags, so one object can re-run them on recomposition. Construction captures the string, the
 * caller's changed flags and a kind. invoke switches on kind to pick one of eight targets, from an
 * overlay and an about card to text rows and a loading row, and calls it with the captured string.
 */
package braneno.app;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.feature_profile.ProfileAboutScreenKt;
import braneno.app.ui.feature_review.RootReviewHubComponents;
import braneno.app.ui.feature_study.sub_study.WordDecryptionFormulaComponentsKt;
import braneno.app.ui.feature_study.sub_study.WordDecryptionTextComponents;
import braneno.app.ui.feature_vocabulary.list.ListKt;

public final class RouteLambda implements Function2 {
    /**
     * The string handed unchanged to whichever composable kind selects.
     */
    public final String route;
    /**
     * Changed flags from the original call, reused each time invoke runs.
     */
    public final int flags;
    public final int kind;

    /**
     * Arguments arrive as string, flags, kind. Kinds 0 through 6 pick named cases, and any other
     * value falls to the default branch.
     */
    public RouteLambda(String str, int i, int i2) {
        this.kind = i2;
        this.route = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the first argument to Composer. The second must be an Integer or the
        // cast throws ClassCastException, but its value is discarded.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                String str = this.route;
                int i = this.flags;
                // As in every branch, bit 0 is set on the captured flags before
                // updateChangedFlags; for example, flags 4 is passed on as the adjusted form of 5.
                AppKt.BusyOverlay(str, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                String str2 = this.route;
                int i2 = this.flags;
                ProfileAboutScreenKt.AboutBrandCard(str2, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                String str3 = this.route;
                int i3 = this.flags;
                RootReviewHubComponents.RootInfoChip(str3, composer3, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                String str4 = this.route;
                int i4 = this.flags;
                WordDecryptionFormulaComponentsKt.FormulaOp(str4, composer4, RecomposeScopeImplKt.updateChangedFlags(i4 | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                String str5 = this.route;
                int i5 = this.flags;
                // Kinds 4, 5 and 6 call into the same text components holder and differ only in
                // which of its composables receives the string.
                WordDecryptionTextComponents.QuestionRow(str5, composer5, RecomposeScopeImplKt.updateChangedFlags(i5 | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                String str6 = this.route;
                int i6 = this.flags;
                WordDecryptionTextComponents.SubTitle(str6, composer6, RecomposeScopeImplKt.updateChangedFlags(i6 | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                String str7 = this.route;
                int i7 = this.flags;
                WordDecryptionTextComponents.BodyText(str7, composer7, RecomposeScopeImplKt.updateChangedFlags(i7 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                String str8 = this.route;
                int i8 = this.flags;
                // Reached for kind 7 and for any value outside 0 to 6, drawing the loading-more
                // row.
                ListKt.LoadingMoreRow(str8, composer8, RecomposeScopeImplKt.updateChangedFlags(i8 | 1));
                return Unit.INSTANCE;
        }
    }
}
