/*
 * Turns a call with two Floats into a Boolean result from one of two scroll helpers chosen by
 * kind.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function2;

// gesture 相关 lambda 的 Function2 trampoline
public final class v implements Function2 {
    public final int a;
    /**
     * Declared as DragGestureNode but cast to Scrollable2DNode for kind 0 and to ScrollableNode
     * otherwise, so the stored node must match the kind.
     */
    public final DragGestureNode b;

    public v(DragGestureNode target, int kind) {
        this.b = target;
        this.a = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (a) {
            // The result is boxed with Boolean.valueOf to fit the Object return type.
            case 0: return Boolean.valueOf(Scrollable2DNode.c((Scrollable2DNode) b, (Float) p1, (Float) p2));
            default: return Boolean.valueOf(ScrollableNode.d((ScrollableNode) b, (Float) p1, (Float) p2));
        }
    }
}
