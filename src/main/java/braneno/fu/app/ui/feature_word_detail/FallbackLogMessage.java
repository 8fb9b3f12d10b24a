/*
 * Builds a text, only when invoked, saying a preferred feed ad unit failed and a fallback unit is
 * used, followed by the error's message. Both kinds produce the same text from the same fields.
 */
package braneno.fu.app.ui.feature_word_detail;

import kotlin.jvm.functions.Function0;

public final class FallbackLogMessage implements Function0 {
    public final int kind;
    public final String preferredUnitId;
    public final String fallbackUnitId;
    /**
     * Only its message is read here.
     */
    public final Throwable error;

    public FallbackLogMessage(int kind, String preferredUnitId, String fallbackUnitId, Throwable error) {
        this.kind = kind;
        this.preferredUnitId = preferredUnitId;
        this.fallbackUnitId = fallbackUnitId;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // A null message becomes an empty string, so append always receives a non-null
                    // detail.
                    String message = error.getMessage();
                    String detail = message == null ? "" : message;
                    return androidx.core.content.b_2.w("Preferred feed ad unit ", preferredUnitId,
                            " failed, fallback to ", fallbackUnitId, ": ").append(detail).toString();
                }
            default:
                {
                    String message = error.getMessage();
                    String detail = message == null ? "" : message;
                    return androidx.core.content.b_2.w("Preferred feed ad unit ", preferredUnitId,
                            " failed, fallback to ", fallbackUnitId, ": ").append(detail).toString();
                }
        }
    }
}
