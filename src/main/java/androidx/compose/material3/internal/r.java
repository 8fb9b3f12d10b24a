package androidx.compose.material3.internal;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.draw.CacheDrawScope;

import kotlin.jvm.functions.Function1;

/**
 * Several lambdas merged into a single class; invoke delegates to a different method
 * depending on the selector {@code a}.
 */
public final class r implements Function1 {
    public final int a;
    public final IndeterminateCircularWavyProgressNode b;

    public r(IndeterminateCircularWavyProgressNode node, int selector) {
        a = selector;
        b = node;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return IndeterminateCircularWavyProgressNode.a(this.b, (CacheDrawScope) obj);
            case 1:
                return IndeterminateCircularWavyProgressNode$startIndeterminateAnimations$1$1.c(this.b, (Animatable) obj);
            case 2:
                return IndeterminateCircularWavyProgressNode$startIndeterminateAnimations$1$2.c(this.b, (Animatable) obj);
            default:
                return IndeterminateCircularWavyProgressNode$startIndeterminateAnimations$1$3.c(this.b, (Animatable) obj);
        }
    }
}
