package androidx.compose.material3.internal;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

/**
 * Several lambdas merged into a single class; invoke delegates to a different method
 * depending on the selector {@code a}.
 */
public final class b0 implements Function0 {
    public final int a;
    public final State b;

    /**
     * Argument order differs from field order: the state comes first here, the selector second.
     */
    public b0(State state, int selector) {
        a = selector;
        b = state;
    }

    @Override
    public final Object invoke() {
        // Any selector other than 0 runs the second lambda.
        switch (this.a) {
            case 0:
                return Boolean.valueOf(TextFieldImplKt.r(this.b));
            default:
                return Boolean.valueOf(TextFieldImplKt.h(this.b));
        }
    }
}
