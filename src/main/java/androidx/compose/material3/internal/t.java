/*
 * Wraps one of five composable calls as a two-argument function taking a Composer and an Integer.
 * Two constructors pin the selector, 0 for the content-color provider and 3 for the study header,
 * while the third takes it as a parameter. Each branch passes on the stored long, three stored
 * objects and the stored changed flags together with the composer.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import braneno.app.ui.feature_review.MiniGameSession;
import braneno.app.ui.feature_review.RootMiniGameResult;
import braneno.app.ui.feature_review.RootQuestMiniGameScreensKt;
import braneno.app.ui.feature_study.StudyScreenKt;
import braneno.app.ui.main.OnboardingAnalysisCardsKt;

/**
 * Several composable lambdas merged into a single class; invoke delegates to a different
 * method depending on the selector {@code a}.
 */
public final class t implements Function2 {
    public final int a;
    public final long b;
    public final Object d;
    public final Object e;
    public final Object f;
    public final int c;

    /**
     * Pins the selector to 0, storing the color in b and the other objects in d, e and f in
     * parameter order.
     */
    public t(long color, TextStyle textStyle, ProvidedValue[] values, Function2 content, int changed) {
        a = 0;
        this.b = color;
        this.d = textStyle;
        this.e = values;
        this.f = content;
        this.c = changed;
    }

    /**
     * Keeps the given selector, storing first, second and third in d, e and f and the long in b.
     */
    public t(Object first, long value, Object second, kotlin.e third, int changed, int selector) {
        a = selector;
        this.d = first;
        this.b = value;
        this.e = second;
        this.f = third;
        this.c = changed;
    }

    /**
     * Pins the selector to 3, storing icon, text and modifier in d, e and f and the long in b;
     * case 3 passes the long fourth.
     */
    public t(org.jetbrains.compose.resources.e icon, String text, Modifier modifier, long value, int changed) {
        a = 3;
        this.d = icon;
        this.e = text;
        this.f = modifier;
        this.b = value;
        this.c = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                // Unlike the other branches, this one hands the stored flags and the raw Integer
                // to the helper unchanged.
                return ProvideContentColorTextStyleKt.a(this.b, (TextStyle) this.d, (ProvidedValue[]) this.e, (Function2) this.f, this.c, (Composer) obj, (Integer) obj2);
            case 1:
                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer above is unboxed and dropped, which only makes it fail on null.
                // OR-ing 1 sets the lowest bit of the stored flags before updateChangedFlags
                // adjusts them, so for c = 6 the call gets 7.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                RootQuestMiniGameScreensKt.RootQuestTopBar(
                        (MiniGameSession) this.d,
                        this.b,
                        (Function0) this.e,
                        (Function0) this.f,
                        $composer,
                        $changed);
                return kotlin.u.a;
            case 2:
                Composer $composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                RootQuestMiniGameScreensKt.RootQuestResultPanel(
                        (RootMiniGameResult) this.d,
                        this.b,
                        (Function0) this.e,
                        (Function0) this.f,
                        $composer2,
                        $changed2);
                return kotlin.u.a;
            case 3:
                Composer $composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // As in cases 1 and 2, the Integer only gets a null check, here through getClass,
                // and the stored flags with bit 1 set are used.
                int $changed3 = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                StudyScreenKt.StudyFeatureHeader(
                        (org.jetbrains.compose.resources.e) this.d,
                        (String) this.e,
                        (Modifier) this.f,
                        this.b,
                        $composer3,
                        $changed3);
                return kotlin.u.a;
            default:
                Composer $composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int $changed4 = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                // The long goes second here, between the label string and the modifier, unlike
                // case 3, where it follows the modifier.
                OnboardingAnalysisCardsKt.analysisFeatureCard((String) this.d, this.b, (Modifier) this.e, (Function3) this.f, $composer4, $changed4);
                return kotlin.u.a;
        }
    }
}
