package androidx.compose.material3.internal;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

/**
 * Several lambdas merged into a single class; invoke delegates to a different method
 * depending on the selector {@code a}.
 */
public final class j_2 implements Function1 {
    public final int a;
    public final String b;

    /**
     * Both branches get the same text and semantics receiver; any non-zero selector picks the
     * second.
     */
    public j_2(String text, int selector) {
        a = selector;
        b = text;
    }

    @Override
    public final Object invoke(Object obj) {
        // Reads the captured text and casts the argument once, before branching, so a non-receiver
        // argument fails regardless of selector.
        String $text = this.b;
        SemanticsPropertyReceiver $this$semantics = (SemanticsPropertyReceiver) obj;
        switch (this.a) {
            case 0:
                return BasicTooltipKt.b($text, $this$semantics);
            default:
                return TextFieldImplKt.d($text, $this$semantics);
        }
    }
}
