/*
 * Defers one of four no-argument calls on a single AnchoredDraggableState, chosen by kind.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function0;

// gesture 相关 lambda 的 Function0 trampoline
public final class e implements Function0 {
    public final int a;
    public final AnchoredDraggableState b;

    public e(AnchoredDraggableState target, int kind) {
        this.b = target;
        this.a = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 1 go to the two anchoredDrag helpers, 2 goes to a, and any other value goes
        // to d; all receive the same state.
        switch (a) {
            case 0: return AnchoredDraggableState$anchoredDrag$2.c(b);
            case 1: return AnchoredDraggableState$anchoredDrag$4.c(b);
            case 2: return AnchoredDraggableState.a(b);
            default: return AnchoredDraggableState.d(b);
        }
    }
}
