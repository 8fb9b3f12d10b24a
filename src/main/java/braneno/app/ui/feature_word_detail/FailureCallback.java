/*
 * Adapts a failure callback that takes a numeric code and a nullable message into a failed resume
 * of a suspended render, carrying an IllegalStateException. The continuation is resumed only while
 * it is active, so repeated or late calls do nothing.
 */
package braneno.app.ui.feature_word_detail;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CancellableContinuation;

public final class FailureCallback implements Function2 {
    public final CancellableContinuation $continuation;

    public FailureCallback(CancellableContinuation continuation) {
        this.$continuation = continuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any Number is accepted and read as an int. For example, 5 with "timeout" gives "GroMore
        // feed render failed: 5 timeout", and a null message leaves the trimmed text ending at the
        // code.
        int code = ((Number) obj).intValue();
        String message = (String) obj2;
        CancellableContinuation continuation = this.$continuation;
        if (continuation.isActive()) {
            continuation.resumeWith(ResultKt.createFailure(new IllegalStateException(StringsKt.trim(
                    "GroMore feed render failed: " + code + " " + (message == null ? "" : message)).toString())));
        }
        return Unit.INSTANCE;
    }
}
