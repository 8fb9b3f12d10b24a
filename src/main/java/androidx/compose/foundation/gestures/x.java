/*
 * Defers one of two no-argument calls on a stored ScrollableNode, chosen by kind.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function0;

// gesture 相关 lambda 的 Function0 trampoline
public final class x implements Function0 {
    public final int a;
    public final ScrollableNode b;

    public x(ScrollableNode target, int kind) {
        this.b = target;
        this.a = kind;
    }

    @Override
    public Object invoke() {
        // Kind 0 calls e and every other kind calls b, both on the same node.
        switch (a) {
            case 0: return ScrollableNode.e(b);
            default: return ScrollableNode.b(b);
        }
    }
}
