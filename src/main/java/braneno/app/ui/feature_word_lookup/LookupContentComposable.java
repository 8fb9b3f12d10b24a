/*
 * Replays one of two composable calls from captured arguments when it is called with a Composer
 * and an Integer. The kind field picks the call: 0 re-enters WordLookupScreenKt.WordLookupContent
 * with a payload, a source tab, the callback and an audio repository. Any other kind re-enters
 * WordLookupHost with a UI state, a dismiss function, the callback and an action function. The
 * untyped first, second and third fields change meaning with kind, so callers must pass objects
 * that match the casts of the chosen branch or invoke throws ClassCastException.
 */
package braneno.app.ui.feature_word_lookup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import braneno.app.domain.usecase.WordLookupPayload;
import braneno.app.ui.feature_word_detail.WordAudioRepository;

public final class LookupContentComposable implements Function2 {
    /**
     * A value of 0 selects WordLookupContent; every other value selects WordLookupHost.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Function1 callback;
    public final Object third;
    /**
     * Change mask from the original call; invoke sets its lowest bit and runs it through
     * updateChangedFlags before forwarding it.
     */
    public final int changed;

    public LookupContentComposable(Object first, Object second, Function1 callback, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    WordLookupPayload payload = (WordLookupPayload) first;
                    WordLookupSourceTab tab = (WordLookupSourceTab) second;
                    WordAudioRepository audioRepository = (WordAudioRepository) third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Example: a captured changed of 6 becomes 7 before updateChangedFlags adjusts
                    // it.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    WordLookupScreenKt.WordLookupContent(payload, tab, callback, audioRepository, composer, updateChangedFlags);
                    break;
                }
            // Here callback goes third, between onDismiss and onAction, while the third field is
            // cast to Function1 and serves as onAction.
            default:
                {
                    WordLookupUiState uiState = (WordLookupUiState) first;
                    Function0 onDismiss = (Function0) second;
                    Function1 onAction = (Function1) third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    WordLookupScreenKt.WordLookupHost(uiState, onDismiss, callback, onAction, composer, updateChangedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
