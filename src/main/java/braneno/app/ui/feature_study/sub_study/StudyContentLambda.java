/*
 * Calls one of four card, box, tag or button composables again with two colors, two payload
 * objects and change flags it holds. Three constructors fill the same fields: one fixes kind 1 for
 * TitledInfoBox, and one fixes kind 2 for TagLabel. The general one takes kind as its last
 * argument; 0 selects TitledCard, and any value other than 0, 1 and 2 selects ActionButton.
 */
package braneno.app.ui.feature_study.sub_study;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.feature_vocabulary.VocabularyOverviewComponentsKt;
import braneno.app.ui.feature_word_detail.WordDetailContentKt;

public final class StudyContentLambda implements Function2 {
    public final int kind;
    /**
     * Holds the String title or label for kinds 0 to 2 and the button's first argument otherwise.
     */
    public final Object payload;
    /**
     * Holds card content, body text, a Modifier or a click callback depending on kind; each branch
     * casts it to match.
     */
    public final Object extra;
    public final long colorA;
    public final long colorB;
    public final int changedFlagsBase;

    public StudyContentLambda(int changedFlagsBase, String title, String text, long colorA, long colorB) {
        this.kind = 1;
        this.payload = title;
        this.extra = text;
        this.colorA = colorA;
        this.colorB = colorB;
        this.changedFlagsBase = changedFlagsBase;
    }

    /**
     * The modifier goes into extra and the label into payload, the reverse of their argument
     * order.
     */
    public StudyContentLambda(Modifier modifier, String label, long colorA, long colorB, int changedFlagsBase) {
        this.kind = 2;
        this.extra = modifier;
        this.payload = label;
        this.colorA = colorA;
        this.colorB = colorB;
        this.changedFlagsBase = changedFlagsBase;
    }

    /**
     * Accepts any kotlin.Function as content, but invoke casts it to Function2 for kind 0 and to
     * Function0 for the default branch, so content must match the chosen kind or a
     * ClassCastException follows.
     */
    public StudyContentLambda(Object payload, long colorA, long colorB, kotlin.Function content, int changedFlagsBase, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.colorA = colorA;
        this.colorB = colorB;
        this.extra = content;
        this.changedFlagsBase = changedFlagsBase;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                String cardTitle = (String) payload;
                Function2 cardContent = (Function2) extra;
                Composer composer0 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags0 = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                // Colors are passed between the title and the content lambda, in that order.
                StudyCardComponentsKt.TitledCard(cardTitle, colorA, colorB, cardContent, composer0, updateChangedFlags0);
                return Unit.INSTANCE;

            case 1:
                String title = (String) payload;
                String text = (String) extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                WordDecryptionTextComponents.TitledInfoBox(title, text, colorA, colorB, composer, updateChangedFlags);
                return Unit.INSTANCE;

            case 2:
                Modifier modifier = (Modifier) extra;
                String label = (String) payload;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                VocabularyOverviewComponentsKt.TagLabel(modifier, label, colorA, colorB, composer2, updateChangedFlags2);
                return Unit.INSTANCE;

            // Reached by kind 3 or any other value outside 0 to 2.
            default:
                org.jetbrains.compose.resources.e style = (org.jetbrains.compose.resources.e) payload;
                Function0 onClick = (Function0) extra;
                Composer composer1 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changedFlagsBase | 1);
                WordDetailContentKt.ActionButton(style, colorA, colorB, onClick, composer1, updateChangedFlags1);
                return Unit.INSTANCE;
        }
    }
}
