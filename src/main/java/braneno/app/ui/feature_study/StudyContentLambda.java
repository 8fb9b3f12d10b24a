/*
 * A deferred composable call for one of two cards, chosen by id. Variant 0 renders
 * StudyFunctionGridKt.SmallFeatureCard and variant 1 renders
 * VocabularyCategoryComponents.CategoryCard. Each constructor captures that card's arguments plus
 * the caller's changed flags. When invoke is called with a Composer and an Integer, it replays the
 * card call using the captured values. The shared extra field holds a Function0 in variant 0 and a
 * String in variant 1, and each branch casts it back to the matching type.
 */
package braneno.app.ui.feature_study;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.feature_vocabulary.VocabularyCategoryComponents;

public final class StudyContentLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    // Click callback for a feature card, or the extra text of a category card
    public final Object extra;
    public final org.jetbrains.compose.resources.e icon;
    public final long firstColor;
    public final long secondColor;
    public final int changed;
    /**
     * Set to 0 by the constructor that takes onClick and to 1 by the constructor that takes text.
     * The switch treats any value other than 0 as the category card.
     */
    public final int id;

    public StudyContentLambda(String title, String subtitle, org.jetbrains.compose.resources.e icon, long firstColor, long secondColor, Modifier modifier, Function0 onClick, int changed) {
        this.id = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.modifier = modifier;
        this.extra = onClick;
        this.changed = changed;
    }

    public StudyContentLambda(Modifier modifier, String title, String subtitle, String text, org.jetbrains.compose.resources.e icon, long firstColor, long secondColor, int changed) {
        this.id = 1;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = text;
        this.icon = icon;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Function0 function0 = (Function0) this.extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing in 1 forces the low bit on before updateChangedFlags sees the value:
                // changed 6 becomes 7, and changed 7 stays 7.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StudyFunctionGridKt.SmallFeatureCard(this.title, this.subtitle, this.icon, this.firstColor, this.secondColor, this.modifier, function0, composer, iUpdateChangedFlags);
                break;
            default:
                String str = (String) this.extra;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VocabularyCategoryComponents.CategoryCard(this.modifier, this.title, this.subtitle, str, this.icon, this.firstColor, this.secondColor, composer2, iUpdateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
