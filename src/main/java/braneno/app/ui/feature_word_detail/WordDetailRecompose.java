/*
 * Re-runs one of two WordDetailContent sections with the arguments captured at construction, when
 * invoked with a Composer. The constructor used fixes kind: the list constructor sets 0 and routes
 * to tagsSection, while the mnemonic constructor sets 1 and routes to MnemonicsAndNotesSection.
 * The list or MnemonicData goes in payload, the tag callback or examples string goes in extra, and
 * invoke casts them back by kind. In both branches, bit 0 of the first mask is set and passed
 * through updateChangedFlags, and the second mask is forwarded unchanged.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;

import java.util.List;

import app.model.MnemonicData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WordDetailRecompose implements Function2 {
    public final int $$changed;

    public final int $$default;

    public final FontFamily fontFamily;

    public final FontFamily secondaryFontFamily;

    public final long textColor;

    public final long backgroundColor;

    public final long borderColor;

    public final long mutedColor;

    public final long highlightColor;

    public final Modifier modifier;

    /**
     * 0 selects the tags section; any other value selects the mnemonics section.
     */
    public final int kind;
    public final Object payload;
    public final Object extra;
    public final Function1 onClick;

    /**
     * Color parameter names shift against the fields: containerColor is stored in borderColor, and
     * the borderColor parameter is stored in mutedColor.
     */
    public WordDetailRecompose(List items, FontFamily fontSans, FontFamily fontMono,
                               long mainColor, long subColor, long containerColor,
                               long borderColor, long accentColor,
                               Modifier modifier, Function1 onClick, Function1 onTagClick,
                               int changed1, int changed2) {
        this.kind = 0;
        this.payload = items;
        this.fontFamily = fontSans;
        this.secondaryFontFamily = fontMono;
        this.textColor = mainColor;
        this.backgroundColor = subColor;
        this.borderColor = containerColor;
        this.mutedColor = borderColor;
        this.highlightColor = accentColor;
        this.modifier = modifier;
        this.onClick = onClick;
        // The tag callback is kept in extra and cast back to Function1 only in the tags branch.
        this.extra = onTagClick;
        this.$$changed = changed1;
        // The second int is used as the default mask in both branches.
        this.$$default = changed2;
    }
    public WordDetailRecompose(MnemonicData mnemonic, String examples, Function1 onClick,
                               FontFamily fontSans, FontFamily fontMono,
                               long mainColor, long subColor, long containerColor,
                               long borderColor, long accentColor,
                               Modifier modifier, int changed1, int changed2) {
        this.kind = 1;
        this.payload = mnemonic;
        // The examples text shares the extra slot that holds the tag callback in the other
        // constructor.
        this.extra = examples;
        this.onClick = onClick;
        this.fontFamily = fontSans;
        this.secondaryFontFamily = fontMono;
        this.textColor = mainColor;
        this.backgroundColor = subColor;
        this.borderColor = containerColor;
        this.mutedColor = borderColor;
        this.highlightColor = accentColor;
        this.modifier = modifier;
        this.$$changed = changed1;
        this.$$default = changed2;
    }

    @Override
    public final Object invoke(Object composerObj, Object p2) {
        switch (this.kind) {
            case 0:
                List items = (List) this.payload;
                Function1 onTagClick = (Function1) this.extra;
                Composer composer = (Composer) composerObj;

                ((Integer) p2).intValue();

                // OR with 1 sets bit 0; for example, 0b100 becomes 0b101.
                int dirty = this.$$changed | 1;

                int varChanged1 = RecomposeScopeImplKt.updateChangedFlags(dirty);
                int defaultChanged = this.$$default;

                // Modifier is passed before the two callbacks here, while the mnemonics branch
                // passes its callback right after the data.
                WordDetailContentKt.tagsSection(
                        items,
                        this.fontFamily,
                        this.secondaryFontFamily,
                        this.textColor,
                        this.backgroundColor,
                        this.borderColor,
                        this.mutedColor,
                        this.highlightColor,
                        this.modifier,
                        this.onClick,
                        onTagClick,
                        composer,
                        varChanged1,
                        defaultChanged
                );
                break;

            case 1:
            // Any kind other than 0 falls into the mnemonics branch, so payload must then hold
            // MnemonicData, or the cast throws.
            default:
                MnemonicData mnemonic = (MnemonicData) this.payload;
                String examples = (String) this.extra;
                Composer composer2 = (Composer) composerObj;

                ((Integer) p2).intValue();

                // Same bit 0 step as in the tags branch, done inline.
                int varChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int varDefault2 = this.$$default;

                WordDetailContentKt.MnemonicsAndNotesSection(
                        mnemonic,
                        examples,
                        this.onClick,
                        this.fontFamily,
                        this.secondaryFontFamily,
                        this.textColor,
                        this.backgroundColor,
                        this.borderColor,
                        this.mutedColor,
                        this.highlightColor,
                        this.modifier,
                        composer2,
                        varChanged2,
                        varDefault2
                );
                break;
        }

        return Unit.INSTANCE;
    }
}
