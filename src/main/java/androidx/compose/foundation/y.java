/*
 * Runs one of three node handlers on a stored Modifier.Node, chosen by the kind code a, and
 * returns that handler's result. The node must be a CombinedClickableNode for kind 0, a
 * MarqueeModifierNode for 1 and a ScrollableAreaNode otherwise, or the cast throws
 * ClassCastException.
 */
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

/** Node callback; {@code a} selects which node method is called. */
public final class y implements Function0 {
    public final int a;
    public final Modifier.Node b;

    public y(int kind, Modifier.Node node) {
        a = kind;
        b = node;
    }

    @Override
    public final Object invoke() {
        int kind = this.a;
        Modifier.Node node = this.b;
        switch (kind) {
            case 0:
                return CombinedClickableNode.d((CombinedClickableNode) node);
            case 1:
                return MarqueeModifierNode$runAnimation$2.c((MarqueeModifierNode) node);
            default:
                return ScrollableAreaNode.a((ScrollableAreaNode) node);
        }
    }
}
