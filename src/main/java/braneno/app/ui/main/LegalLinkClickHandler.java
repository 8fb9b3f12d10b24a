/*
 * Turns a tap offset in an annotated legal text into callbacks. invoke takes the character offset
 * as an Integer and looks up the string annotations tagged "ua" and "pp" at that offset. It calls
 * the user-agreement or privacy-policy callback for each tag whose lookup yields a non-null
 * result.
 */
package braneno.app.ui.main;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LegalLinkClickHandler implements Function1 {
    /**
     * Selects the switch branch; both branches run the same checks, so every value gives the same
     * behaviour.
     */
    public final int $variant;
    public final AnnotatedString $text;
    public final Function0<Unit> $onUserAgreementClick;
    public final Function0<Unit> $onPrivacyPolicyClick;

    /**
     * The constructor order differs from the field order: text, user-agreement callback, privacy
     * callback, then the variant last.
     */
    public LegalLinkClickHandler(AnnotatedString annotatedString, Function0 function0, Function0 function02, int i) {
        this.$variant = i;
        this.$text = annotatedString;
        this.$onUserAgreementClick = function0;
        this.$onPrivacyPolicyClick = function02;
    }

    // Routes a tap at the given text offset to the link annotated there ("ua" or "pp").
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.$variant;
        int intValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                AnnotatedString annotatedString = this.$text;
                Function0<Unit> function0 = this.$onUserAgreementClick;
                Function0<Unit> function02 = this.$onPrivacyPolicyClick;
                // Passing the offset as both start and end asks only for annotations whose range
                // reaches that single position.
                if (kotlin.collections.r.R(annotatedString.getStringAnnotations("ua", intValue, intValue)) != null) {
                    function0.invoke();
                }
                // This check runs whatever the ua result was, so if both tags match the offset,
                // both callbacks run, user agreement first.
                if (kotlin.collections.r.R(annotatedString.getStringAnnotations("pp", intValue, intValue)) != null) {
                    function02.invoke();
                }
                return Unit.INSTANCE;
            default:
                AnnotatedString annotatedString2 = this.$text;
                Function0<Unit> function03 = this.$onUserAgreementClick;
                Function0<Unit> function04 = this.$onPrivacyPolicyClick;
                if (kotlin.collections.r.R(annotatedString2.getStringAnnotations("ua", intValue, intValue)) != null) {
                    function03.invoke();
                }
                if (kotlin.collections.r.R(annotatedString2.getStringAnnotations("pp", intValue, intValue)) != null) {
                    function04.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
