/*
 * Handles a tap on one ring entry. The selected flag captured at construction decides between
 * opening the entry's word and moving the selection to this entry.
 */
package braneno.app.ui.feature_wordring;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WordRingSelectAction implements Function0 {
    /**
     * Fixed when the action is built; invoke does not read selectedIndex to check it.
     */
    public final boolean selected;
    public final Function1 onOpen;
    public final WordRingEntry entry;
    public final int index;
    public final MutableIntState selectedIndex;

    public WordRingSelectAction(boolean selected, Function1 onOpen, WordRingEntry entry, int index, MutableIntState selectedIndex) {
        this.selected = selected;
        this.onOpen = onOpen;
        this.entry = entry;
        this.index = index;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        // An already selected entry is opened; otherwise it becomes the selection.
        if (selected) {
            Long id = entry.getWordId();
            onOpen.invoke(id);
        } else {
            // Stores this entry's position, so for example index 3 makes selectedIndex report 3;
            // onOpen is not called on this tap.
            selectedIndex.setIntValue(index);
        }
        return Unit.INSTANCE;
    }
}
