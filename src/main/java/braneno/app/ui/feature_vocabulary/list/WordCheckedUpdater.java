/*
 * Maps a word id to at most one changed item. The id arrives boxed, the captured list is scanned
 * from the start, and only the match, if there is one, reaches the callback; the list itself is
 * never modified.
 */
package braneno.app.ui.feature_vocabulary.list;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Looks up a word by id and passes on a copy with the known (variant 0) or starred flag toggled. */
public final class WordCheckedUpdater implements Function1 {
    public final int $variant;
    public final List $items;
    public final Function1 $onItemChanged;

    public WordCheckedUpdater(int variant, List items, Function1 onItemChanged) {
        this.$variant = variant;
        this.$items = items;
        this.$onItemChanged = onItemChanged;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.$variant;
        // The argument must be a Long; a null would fail when it is unboxed below.
        Long wordId = (Long) obj;
        switch (variant) {
            case 0:
                {
                    long id = wordId;
                    Iterator iterator = ((Iterable) this.$items).iterator();
                    Object candidate;
                    // Linear scan that stops at the first item whose itemId equals the id, so with
                    // duplicate ids only the earliest one changes. When nothing matches, candidate
                    // is left null.
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (((RootWordItem) candidate).itemId != id);
                    RootWordItem item = (RootWordItem) candidate;
                    // An unknown id does nothing, and the callback is not called.
                    if (item != null) {
                        // The copy gets the inverse of isKnown. For example, an item with isKnown
                        // false produces a copy passed with true; copy$default decides the other
                        // fields.
                        RootWordItem updated = RootWordItem.copy$default(item, false, !item.isKnown, 4095);
                        this.$onItemChanged.invoke(updated);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    long id = wordId;
                    Iterator iterator = ((Iterable) this.$items).iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (((RootWordItem) candidate).itemId != id);
                    RootWordItem item = (RootWordItem) candidate;
                    if (item != null) {
                        // Here the starred flag is inverted instead, and the second boolean is
                        // passed as false. For example, isStarred true yields a copy passed with
                        // false.
                        RootWordItem updated = RootWordItem.copy$default(item, !item.isStarred, false, 6143);
                        this.$onItemChanged.invoke(updated);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
