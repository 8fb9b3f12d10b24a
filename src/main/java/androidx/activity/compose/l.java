/*
 * Binds an int and a Function0 into a single Function2 that dispatches to one of seventeen
 * composables by the selector a. Cases 0 and 1 hand c, b and the composer's Integer to two
 * ReportDrawnKt functions and return their result. Cases 2 to 15 and the default ignore the
 * Integer's value and call a screen, dialog or button composable with b, the composer, and c with
 * bit 0 set after updateChangedFlags, returning Unit.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import braneno.app.AppKt;
import braneno.app.ui.feature_profile.ProfileFragmentKt;
import braneno.app.ui.feature_profile.ProfileFeedbackScreensKt;
import braneno.app.ui.feature_review.BattleDuelRouteKt;
import braneno.app.ui.feature_review.ReviewComposables3;
import braneno.app.ui.feature_review.ReviewScreensKt;
import braneno.app.ui.feature_review.RootChallengeTestRouteKt;
import braneno.app.ui.feature_review.RootReviewLoadingScreenKt;
import braneno.app.ui.feature_study.StudyScreenKt;
import braneno.app.ui.feature_study.sub_study.AffixDictionaryScreenKt;
import braneno.app.ui.feature_study.sub_study.RootDictionaryScreenKt;
import braneno.app.ui.feature_study.sub_study.WordDecryptionScreenKt;
import braneno.app.ui.feature_word_detail.WordDetailStateComponentsKt;

public final class l implements Function2 {
    // selects which composable invoke calls
    public final int a;
    public final Function0 b;
    /**
     * Changed-flags bits from the original call; the ReportDrawnKt cases receive them raw, the
     * others receive them with bit 0 set.
     */
    public final int c;

    /**
     * Arguments arrive as flags, selector, lambda: l(8, 6, f) stores c = 8 and a = 6, and invoke
     * then calls BattleGhostButton(f, composer, updateChangedFlags(9)).
     */
    public l(int i, int i2, Function0 function0) {
        this.a = i2;
        this.b = function0;
        this.c = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.a;
        // Both arguments are cast before the switch, so a wrong-typed first or second argument
        // throws ClassCastException whatever the selector is.
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                int intValue = num.intValue();
                // These two ReportDrawnKt calls take the flags before the lambda, the reverse of
                // the later cases, and they forward the composer's int instead of dropping it.
                return ReportDrawnKt.f(this.c, this.b, composer, intValue);
            case 1:
                int intValue2 = num.intValue();
                return ReportDrawnKt.a(this.c, this.b, composer, intValue2);
            case 2:
                // The unboxed value is discarded; the call only makes a null Integer fail with
                // NullPointerException.
                num.intValue();
                // Bit 0 is forced on: c = 0 becomes 1, and c = 6 becomes 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                // Returns Unit rather than the callee's value, unlike cases 0 and 1.
                AppKt.NetworkRequiredScreen(this.b, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                ProfileFeedbackScreensKt.ProfileHelpAndFeedbackRoute(this.b, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                ProfileFeedbackScreensKt.ProfileFeatureSuggestionRoute(this.b, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                ProfileFragmentKt.nonVipUpgradeCard(this.b, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            case 6:
                // getClass does the same null check as intValue in the neighbouring cases; which
                // one a branch uses does not change the result.
                num.getClass();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                BattleDuelRouteKt.BattleGhostButton(this.b, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            case 7:
                num.intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                ReviewScreensKt.ReviewTaskCompletedDialog(this.b, composer, updateChangedFlags6);
                return Unit.INSTANCE;
            case 8:
                // Same pattern as case 6: the Integer is null-checked and ignored, and the lambda
                // and adjusted flags go to BattleCard.
                num.getClass();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                ReviewScreensKt.BattleCard(this.b, composer, updateChangedFlags7);
                return Unit.INSTANCE;
            case 9:
                num.intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                RootChallengeTestRouteKt.RootChallengeActionButton(this.b, composer, updateChangedFlags8);
                return Unit.INSTANCE;
            case 10:
                num.intValue();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                RootReviewLoadingScreenKt.RootReviewLoadingScreen(this.b, composer, updateChangedFlags9);
                return Unit.INSTANCE;
            case 11:
                num.getClass();
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                // Arguments keep the lambda-composer-flags order shared by every branch from 2 on,
                // so any composable added here must accept that signature.
                ReviewComposables3.WordMasteryGhostButton(this.b, composer, updateChangedFlags10);
                return Unit.INSTANCE;
            case 12:
                num.intValue();
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                StudyScreenKt.StudyTaskCompletedDialog(this.b, composer, updateChangedFlags11);
                return Unit.INSTANCE;
            case 13:
                num.getClass();
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                // From 13 to 15 the study sub-screens follow the same flags rule as the cases
                // above; the selector alone decides which route is drawn.
                AffixDictionaryScreenKt.AffixDictionaryRoute(this.b, composer, updateChangedFlags12);
                return Unit.INSTANCE;
            case 14:
                num.getClass();
                int updateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                RootDictionaryScreenKt.RootDictionaryRoute(this.b, composer, updateChangedFlags13);
                return Unit.INSTANCE;
            case 15:
                num.getClass();
                int updateChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                WordDecryptionScreenKt.wordDecryptionRoute(this.b, composer, updateChangedFlags14);
                return Unit.INSTANCE;
            // Reached for every selector not matched above, including negative values and anything
            // above 15.
            default:
                num.intValue();
                int updateChangedFlags15 = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                WordDetailStateComponentsKt.WordDetailCompletionDialog(this.b, composer, updateChangedFlags15);
                return Unit.INSTANCE;
        }
    }
}
