/*
 * Adapts a one-argument callback into a no-argument function whose result depends on a selector
 * fixed at construction. Each invoke() call passes the stored callback a constant argument picked
 * by kind and returns Unit. Kinds 1 to 3 pass an empty string, kinds 4 and 8 pass null, and kinds
 * 5 to 7 and 9 to 11 pass the integers 0, 1 and 2. Kind 0 hands the callback itself to
 * ParserDslKt.a. Any other kind sends a PageShareRequest built from fixed string constants.
 */
package callbacks;

import io.ktor.http.parsing.ParserDslKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import braneno.ads.app.platform.PageShareRequest;

public final class ActionCallback implements Function0 {
    /**
     * Read only by invoke(). Any value outside 0 to 11, including negatives and 12 upward, falls
     * to the default branch and produces the share request.
     */
    public final int kind;
    public final Function1 callback;

    /**
     * The callback comes first and the selector second. Both fields are final, so one instance
     * always behaves the same way.
     */
    public ActionCallback(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    // Each kind invokes the callback with its own fixed argument.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Only this branch returns whatever ParserDslKt.a returns instead of
                // Unit.INSTANCE, so callers must not assume a Unit result for kind 0.
                return ParserDslKt.a(this.callback);
            case 1:
                this.callback.invoke("");
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke("");
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke("");
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(Integer.valueOf(0));
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(Integer.valueOf(1));
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(Integer.valueOf(2));
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(Integer.valueOf(0));
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(Integer.valueOf(1));
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(Integer.valueOf(2));
                return Unit.INSTANCE;
            default:
                // A new request object is built from six string literals on every invoke, so
                // repeated calls give the callback distinct but equal-content instances.
                this.callback.invoke(new PageShareRequest(
                        "\u5206\u4eab\u6784\u8bcd\u89e3\u5bc6",
                        "\u8c01\u61c2\u554a\uff0c\u8fd9\u9875\u51e0\u4e4e\u628a\u82f1\u8bed\u5355\u8bcd\u7684\u5e95\u5c42\u903b\u8f91\u4e00\u6b21\u8bb2\u660e\u767d\u4e86\uff1a\u4e0d\u662f\u6b7b\u80cc\uff0c\u800c\u662f\u987a\u7740\u8bcd\u6839\u3001\u524d\u7f00\u3001\u540e\u7f00\u548c\u97f3\u53d8\u89c4\u5f8b\u53bb\u770b\u5355\u8bcd\u662f\u600e\u4e48\u957f\u51fa\u6765\u7684\u3002\n\u770b\u5b8c\u518d\u56de\u53bb\u80cc\u8bcd\uff0c\u5f88\u591a\u751f\u8bcd\u771f\u7684\u80fd\u4e00\u773c\u731c\u4e2a\u516b\u4e5d\u4e0d\u79bb\u5341\u3002\n\n\u8fd9\u9875\u5185\u5bb9\u6211\u6700\u60f3\u5b89\u5229\u7684\u662f\uff1a\u8bcd\u6e90\u5b66\u3001\u6784\u8bcd\u516c\u5f0f\u3001\u524d\u540e\u7f00\u5206\u7c7b\u3001\u8bcd\u6839\u8bed\u4e49\u5206\u7c7b\u3001\u9ad8\u9891\u8bcd\u6839\u624b\u518c\uff0c\u8fd8\u6709\u6700\u540e\u7684\u5b9e\u6218\u62c6\u8bcd\u6b65\u9aa4\u3002",
                        "\u6784\u8bcd\u89e3\u5bc6",
                        "\u55de\u5566\u5355\u8bcd\u6784\u8bcd\u89e3\u5bc6",
                        "\u8bcd\u6839\u3001\u524d\u540e\u7f00\u3001\u97f3\u53d8\u548c\u5b9e\u6218\u62c6\u8bcd\u6b65\u9aa4\u4e00\u6b21\u770b\u61c2",
                        "https://vocab.example"));
                return Unit.INSTANCE;
        }
    }
}
