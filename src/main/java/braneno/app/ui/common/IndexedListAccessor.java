/*
 * Takes an index, reads that element from the captured list and returns null. The kind field
 * selects among eight branches, but each one performs the same read and discards the element. The
 * result is therefore null for every kind and every in-range index.
 */
package braneno.app.ui.common;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedListAccessor implements Function1 {
    public final int kind;
    public final List list;

    public IndexedListAccessor(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cases 0 to 6 and the default branch are identical, so a kind outside 0..6 behaves like
        // any other.
        switch (this.kind) {
            case 0: {
                // The argument is cast to Number and its int value is the index. A value outside
                // 0..size-1 makes List.get throw IndexOutOfBoundsException instead of returning
                // null.
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 1: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 2: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 3: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 4: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 5: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 6: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            default: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
        }
        return null;
    }
}
