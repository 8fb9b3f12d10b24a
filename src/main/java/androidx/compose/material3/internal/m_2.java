package androidx.compose.material3.internal;

import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.jvm.functions.Function1;

/**
 * Several lambdas merged into a single class; invoke delegates to a different method
 * depending on the selector {@code a}.
 */
public final class m_2 implements Function1 {
    public final int a;
    public final DeterminateLinearWavyProgressNode b;

    /**
     * Selector 0 expects a ContentDrawScope argument; every other value expects a CacheDrawScope.
     */
    public m_2(DeterminateLinearWavyProgressNode node, int selector) {
        a = selector;
        b = node;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches draw the same captured node; only the scope type and helper differ.
        switch (this.a) {
            case 0:
                return DeterminateLinearWavyProgressNode.b(this.b, (ContentDrawScope) obj);
            default:
                return DeterminateLinearWavyProgressNode.a(this.b, (CacheDrawScope) obj);
        }
    }
}
