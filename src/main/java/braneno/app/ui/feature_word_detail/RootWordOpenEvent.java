/*
 * Composable content that renders the example sentences section from the current word detail
 * state. It reads the sentences and the highlight index from the captured WordDetailUiState. It
 * then builds a remembered UserProgressSyncManager from the word and the onClose callback, and
 * passes that as the section's final callback. The captured fonts, three colors, three handlers
 * and selected example key are passed along with it. The Composer and the changed flags come from
 * the caller on each composition.
 */
package braneno.app.ui.feature_word_detail;

import app.model.WordSupplementaryInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontFamily;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RootWordOpenEvent implements Function2 {
    public final WordDetailUiState $uiState;
    public final FontFamily $primaryFont;
    public final FontFamily $secondaryFont;
    public final long $themeA;
    public final long $themeB;
    public final long $themeC;
    public final Function1 $sharedExampleTranslate;
    public final Function1 $sharedExampleContextMenu;
    public final long $selectedExampleKey;
    public final Function1 $sharedExampleAction;
    public final WordSupplementaryInfo $word;
    public final Function2 $onClose;

    public RootWordOpenEvent(WordDetailUiState wordDetailUiState, FontFamily fontFamily, FontFamily fontFamily2, long j, long j2, long j3, Function1 function1, Function1 function12, long j4, Function1 function13, WordSupplementaryInfo wordSupplementaryInfo, Function2 function2) {
        this.$uiState = wordDetailUiState;
        this.$primaryFont = fontFamily;
        this.$secondaryFont = fontFamily2;
        this.$themeA = j;
        this.$themeB = j2;
        this.$themeC = j3;
        this.$sharedExampleTranslate = function1;
        this.$sharedExampleContextMenu = function12;
        this.$selectedExampleKey = j4;
        this.$sharedExampleAction = function13;
        this.$word = wordSupplementaryInfo;
        this.$onClose = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // The body runs unless the flags mark the call as skippable. A skipped call jumps to the
        // group end, so the previous output stays in place.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // Trace events bracket the body only while tracing is active, and the end event is
            // emitted before returning.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(819498513, i, -1, "braneno.fu.app.ui.feature_word_detail.WordDetailContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WordDetailContent.kt:368)");
            }
            WordDetailUiState uiState = this.$uiState;
            List exampleSentences = uiState.exampleSentences;
            int exampleHighlightIndex = uiState.exampleHighlightIndex;
            // The selected key is captured separately from uiState and is passed to the section as
            // a boxed Long.
            Long lValueOf = Long.valueOf(this.$selectedExampleKey);
            WordSupplementaryInfo wordSupplementaryInfo = this.$word;
            // The callback is rebuilt only when the word instance or onClose has changed, or when
            // the slot is still empty on first composition. Otherwise the same object is reused
            // across recompositions, so the section sees a stable callback.
            boolean zChanged = composer.changedInstance(wordSupplementaryInfo);
            Function2 function2 = this.$onClose;
            zChanged = zChanged | composer.changed(function2);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new UserProgressSyncManager(wordSupplementaryInfo, function2, 1);
                composer.updateRememberedValue(objRememberedValue);
            }
            // The highlight index comes from uiState, while the fonts, colors and handlers come
            // from the enclosing scope.
            WordDetailContentKt.ExampleSentencesSection(exampleSentences, this.$primaryFont, this.$secondaryFont, this.$themeA, this.$themeB, this.$themeC, exampleHighlightIndex, null, this.$sharedExampleTranslate, this.$sharedExampleContextMenu, lValueOf, this.$sharedExampleAction, (Function0) objRememberedValue, composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
