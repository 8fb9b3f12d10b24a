/*
 * Replays a BookHistoryPanel call with the history list, book id, index, count, switching flag and
 * both callbacks captured when the wrapper was built. As a Function2 it takes a Composer and a
 * boxed integer; the integer is only unboxed, which fails on null, and is otherwise unused.
 */
package braneno.app.ui.feature_vocabulary;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposablePanelWrapper implements Function2 {
    /**
     * The same list object passed to the constructor is later handed to the panel, so changes to
     * that list show up in later replays.
     */
    public final List $history;
    public final String $currentBookId;
    public final int $currentIndex;
    public final int $totalBooks;
    public final boolean $isSwitchingBook;
    public final Function0 $onDismiss;
    public final Function1 $onSelectBook;
    public final int $$changed;

    public ComposablePanelWrapper(List $history, String $currentBookId, int $currentIndex, int $totalBooks, boolean $isSwitchingBook, Function0 $onDismiss, Function1 $onSelectBook, int $$changed) {
        this.$history = $history;
        this.$currentBookId = $currentBookId;
        this.$currentIndex = $currentIndex;
        this.$totalBooks = $totalBooks;
        this.$isSwitchingBook = $isSwitchingBook;
        this.$onDismiss = $onDismiss;
        this.$onSelectBook = $onSelectBook;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit is set on the captured flags before updateChangedFlags, and that result
        // replaces the unused argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        BookPanels.BookHistoryPanel($history, $currentBookId, $currentIndex, $totalBooks, $isSwitchingBook, $onDismiss,
                $onSelectBook, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
