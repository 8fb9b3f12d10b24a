package androidx.compose.material3.internal;

import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.jvm.functions.Function1;

/**
 * Several lambdas merged into a single class; invoke delegates to a different method
 * depending on the selector {@code a}.
 */
public final class s implements Function1 {
    public final int a;
    public final IndeterminateLinearWavyProgressNode b;

    public s(IndeterminateLinearWavyProgressNode node, int selector) {
        a = selector;
        b = node;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return IndeterminateLinearWavyProgressNode.a(this.b, (ContentDrawScope) obj);
            default:
                return IndeterminateLinearWavyProgressNode.b(this.b, (CacheDrawScope) obj);
        }
    }
}
