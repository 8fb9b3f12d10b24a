package androidx.window.embedding;

import kotlin.jvm.functions.Function0;

/** Default values of the app's composition locals; kind 25 is LocalSplitInfo's. */
public final class s implements Function0 {
    public final int kind;

    public s(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every kind throws, so reaching this means the composition provided no value for the
        // local.
        throw new IllegalStateException("No RouteStack provided (kind " + kind + ")");
    }
}
