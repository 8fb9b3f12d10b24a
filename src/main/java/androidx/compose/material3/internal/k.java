package androidx.compose.material3.internal;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.draw.CacheDrawScope;

import kotlin.jvm.functions.Function1;

/**
 * Several lambdas merged into a single class; invoke delegates to a different method
 * depending on the selector {@code a}.
 */
public final class k implements Function1 {
    public final int a;
    public final DeterminateCircularWavyProgressNode b;

    /**
     * Captures one progress node; selector 0 builds the draw cache, any other value drives the
     * animation callback.
     */
    public k(DeterminateCircularWavyProgressNode node, int selector) {
        a = selector;
        b = node;
    }

    @Override
    public final Object invoke(Object obj) {
        // The invoke argument must be a CacheDrawScope for 0 and an Animatable otherwise.
        switch (this.a) {
            case 0:
                return DeterminateCircularWavyProgressNode.a(this.b, (CacheDrawScope) obj);
            default:
                return DeterminateCircularWavyProgressNode$cacheDrawNode$1$2.c(this.b, (Animatable) obj);
        }
    }
}
