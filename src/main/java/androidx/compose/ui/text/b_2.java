/*
 * Defers one of two MultiParagraphIntrinsics computations on the held instance until invoke runs;
 * kind 0 runs b, and any other kind runs a.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0 {
    // Selects which intrinsic width is computed.
    public final int a;
    public final MultiParagraphIntrinsics b;

    public b_2(MultiParagraphIntrinsics intrinsics, int kind) {
        this.a = kind;
        this.b = intrinsics;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return MultiParagraphIntrinsics.b(this.b);
            default:
                return MultiParagraphIntrinsics.a(this.b);
        }
    }
}
