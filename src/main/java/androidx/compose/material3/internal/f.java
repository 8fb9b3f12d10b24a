package androidx.compose.material3.internal;

import kotlin.jvm.functions.Function0;

/**
 * Several lambdas merged into a single class; invoke delegates to a different method
 * depending on the selector {@code a}.
 */
public final class f implements Function0 {
    public final int a;
    public final AnchoredDraggableState b;

    /**
     * Only the state is captured; the selector alone decides which of five functions reads it.
     */
    public f(AnchoredDraggableState state, int selector) {
        a = selector;
        b = state;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 3 are explicit; 4 and any other value reach the default branch.
        switch (this.a) {
            case 0:
                return AnchoredDraggableState$anchoredDrag$2.c(this.b);
            case 1:
                return AnchoredDraggableState$anchoredDrag$4.c(this.b);
            case 2:
                return AnchoredDraggableState.c(this.b);
            case 3:
                return AnchoredDraggableState.e(this.b);
            default:
                return AnchoredDraggableState.a(this.b);
        }
    }
}
