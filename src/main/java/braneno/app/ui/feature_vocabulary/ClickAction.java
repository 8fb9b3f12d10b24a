/*
 * Packs two click handlers into one Function0, picked by kind, both writing to a shared
 * MutableState that holds a pending center action. Kind 0 treats item as a VocabularyBook and may
 * store its id. Any other kind treats item as a callback, which runs only while the switching flag
 * is set. In that branch a COFFEE animation is stored first when the active flag is false.
 */
package braneno.app.ui.feature_vocabulary;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import braneno.app.ui.feature_word_detail.WordDetailCenterActionAnimation;

public final class ClickAction implements Function0 {
    /**
     * 0 selects the book branch and every other value selects the callback branch, so a new kind
     * needs its own case.
     */
    public final int kind;
    public final boolean $isSwitchingBook;
    public final boolean $isActive;
    public final Object $item;
    public final MutableState $pendingCenterAction$delegate;

    public ClickAction(boolean $isSwitchingBook, boolean $isActive, Object $item, MutableState $pendingCenterAction$delegate, int kind) {
        this.kind = kind;
        this.$isSwitchingBook = $isSwitchingBook;
        this.$isActive = $isActive;
        this.$item = $item;
        this.$pendingCenterAction$delegate = $pendingCenterAction$delegate;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    VocabularyBook book = (VocabularyBook) $item;
                    // The id is stored only when no switch is running and the book is active; in
                    // the other three combinations the state is left as it was.
                    if (!$isSwitchingBook && $isActive) {
                        String id = book.id;
                        $pendingCenterAction$delegate.setValue(id);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function0 action = (Function0) $item;
                    if ($isSwitchingBook) {
                        if (!$isActive) {
                            // The animation is stored before the callback runs, so the callback
                            // can already read it as pending.
                            WordDetailCenterActionAnimation animation = WordDetailCenterActionAnimation.COFFEE;
                            $pendingCenterAction$delegate.setValue(animation);
                        }
                        action.invoke();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
