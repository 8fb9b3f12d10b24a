/*
 * Composable body of the word detail route. It forwards the route's word, optional id and two
 * callbacks to WordDetailScreen. The call is skipped when Compose reports nothing changed, and it
 * is wrapped in trace events only while tracing is active.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WordDetailRouteContent implements Function2 {

    public final String word;

    /**
     * Nullable and forwarded without a check. Null is left for WordDetailScreen to handle.
     */
    public final Long wordId;

    public final Function0 onBack;

    public final Function2 onNavigate;

    public WordDetailRouteContent(String word, Long wordId, Function0 onBack, Function2 onNavigate) {
        this.word = word;
        this.wordId = wordId;
        this.onBack = onBack;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // With a mask of 2 the first argument is false, so the composer may skip the body. Any
        // other low pair, or bit 0, which is passed as the force flag, makes it run.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Trace start and end are paired inside the same check, so tracing adds no cost when
            // it is off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1765030947, intValue, -1, "braneno.fu.app.ui.feature_word_detail.WordDetailRoute.<anonymous> (WordDetailRoute.kt:13)");
            }
            // The null arguments and the default mask 9 (modifier and viewModel, bits 0 and 3) let
            // the screen use its own default values for those parameters.
            WordDetailScreenKt.WordDetailScreen(null, this.word, this.wordId, null, this.onBack, this.onNavigate, composer, 0, 9);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping must still advance to the end of the group, or the composer's record of
            // groups would fall out of step.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
