/*
 * Holds only a selector and a flags int, and turns them into a Function2 that calls one of thirty
 * composables which take no arguments besides the Composer and flags. Selector 0 forwards the
 * composer's Integer to ReportDrawnKt.d along with b and returns that call's result. Every other
 * selector discards the Integer's value and passes b with bit 0 set, run through
 * updateChangedFlags, then returns Unit.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import braneno.app.AppKt;
import braneno.ads.app.platform.PlatformUiKt2;
import braneno.fu.app.ui.feature_leaderboard.LeaderboardScreenKt;
import braneno.app.ui.feature_profile.ProfileFragmentKt;
import braneno.app.ui.feature_review.BattleDuelRouteKt;
import braneno.app.ui.feature_review.ReviewComposables3;
import braneno.app.ui.feature_review.ReviewScreensKt;
import braneno.app.ui.feature_review.RootChallengeTestRouteKt;
import braneno.app.ui.feature_study.StudySkeletonScreenKt;
import braneno.app.ui.feature_study.sub_study.RootTreeDemoComponents;
import braneno.app.ui.feature_study.sub_study.WordDecryptionConceptComponents;
import braneno.app.ui.feature_study.sub_study.WordDecryptionFormulaComponentsKt;
import braneno.app.ui.feature_study.sub_study.WordDecryptionHeroBannerKt;
import braneno.app.ui.feature_study.sub_study.OriginComponentsKt;
import braneno.app.ui.feature_study.sub_study.WordDecryptionScreenKt;

public final class m_2 implements Function2 {
    // selects which composable invoke calls
    public final int a;
    /**
     * Changed-flags from the original call; ReportDrawnKt.d gets them unchanged, and every other
     * branch gets b | 1 after updateChangedFlags.
     */
    public final int b;

    /**
     * The selector is the second argument: m_2(0, 9) stores b = 0 and a = 9, and invoke later
     * calls ReviewFragment(composer, updateChangedFlags(1)).
     */
    public m_2(int i, int i2) {
        this.a = i2;
        this.b = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast before the switch, so a non-Composer first argument or a
        // non-Integer second argument throws ClassCastException for every selector.
        int i = this.a;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                int intValue = num.intValue();
                // The only branch that uses the composer's int and returns the callee's own
                // result.
                return ReportDrawnKt.d(this.b, composer, intValue);
            case 1:
                num.intValue();
                // Builds the flags inline instead of in a local but computes the same value as the
                // other branches; b = 2 gives updateChangedFlags(3).
                org.jetbrains.compose.resources.a_2.a(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                AppKt.AppContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 3:
                // getClass stands in for intValue as the null check on the Integer; both throw
                // NullPointerException on null, and neither value is used.
                num.getClass();
                PlatformUiKt2.applySystemBarsVisibility(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                // Calls with the same two arguments as every branch from 1 on, so these branches
                // differ only in which static function they name.
                LeaderboardScreenKt.LeaderboardRadiantBackground(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                ProfileFragmentKt.profileFragmentPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                ProfileFragmentKt.vipChip(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 7:
                num.intValue();
                BattleDuelRouteKt.BattleLoading(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                // Setting bit 0 leaves an odd b unchanged, so b = 5 and b = 4 both reach
                // updateChangedFlags as 5.
                BattleDuelRouteKt.BattleIconBadge(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 9:
                num.intValue();
                ReviewScreensKt.ReviewFragment(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 10:
                num.intValue();
                RootChallengeTestRouteKt.RootChallengeHeader(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 11:
                num.intValue();
                RootChallengeTestRouteKt.RootChallengeLoading(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 12:
                num.getClass();
                // Uses getClass for its null check where the surrounding RootChallenge branches
                // use intValue; the call made is identical either way.
                RootChallengeTestRouteKt.RootChallengeEmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 13:
                num.intValue();
                RootChallengeTestRouteKt.RootChallengeFooter(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 14:
                num.intValue();
                ReviewComposables3.WordMasteryLoadingScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 15:
                num.intValue();
                StudySkeletonScreenKt.studySkeletonScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 16:
                num.intValue();
                // No state beyond a and b is captured, so an instance can be invoked again and
                // calls the same function with the same flags each time.
                RootTreeDemoComponents.loadingState(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 17:
                num.intValue();
                WordDecryptionConceptComponents.SectionConcepts(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 18:
                num.intValue();
                WordDecryptionFormulaComponentsKt.SectionFormula(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 19:
                num.intValue();
                // The selector is fixed at construction, so renumbering these section cases would
                // change which function an existing instance calls.
                WordDecryptionHeroBannerKt.HeroBanner(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 20:
                num.intValue();
                OriginComponentsKt.SectionOrigins(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 21:
                num.intValue();
                WordDecryptionScreenKt.sectionSuffixGuide(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 22:
                num.intValue();
                WordDecryptionScreenKt.sectionGrimmLaw(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 23:
                num.intValue();
                // Cases 21 to 28 and the default all call functions on WordDecryptionScreenKt with
                // only the composer and flags.
                WordDecryptionScreenKt.sectionPracticeGuide(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 24:
                num.intValue();
                WordDecryptionScreenKt.sectionRootClassification(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 25:
                num.intValue();
                WordDecryptionScreenKt.sectionPrefixGuide(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 26:
                num.intValue();
                WordDecryptionScreenKt.sectionPrefixAssimilation(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 27:
                num.intValue();
                WordDecryptionScreenKt.sectionRootHandbook(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 28:
                num.intValue();
                WordDecryptionScreenKt.sectionPalatalization(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                // Any selector without its own case lands here, so out-of-range values such as 30
                // or -1 also call sectionSoundChangeIntro.
                WordDecryptionScreenKt.sectionSoundChangeIntro(composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
        }
    }
}
