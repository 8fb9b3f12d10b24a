/*
 * Wraps one of four AnnotatedStringKt functions as a three-argument Kotlin function, passing the
 * stored LocaleList first, then the text and two unboxed Integer arguments; kinds 0, 1 and 2 pick
 * d, a and b, and any other kind picks c.
 */
package androidx.compose.ui.text;

import androidx.compose.ui.text.intl.LocaleList;

import kotlin.jvm.functions.Function3;

public final class a_2 implements Function3 {
    // Selects which AnnotatedStringKt function is invoked.
    public final int a;
    /**
     * Passed as the first argument of every call, so one instance always works with this locale
     * list.
     */
    public final LocaleList b;

    public a_2(int kind, LocaleList localeList) {
        this.a = kind;
        this.b = localeList;
    }

    @Override
    public final Object invoke(Object text, Object firstNumber, Object secondNumber) {
        switch (this.a) {
            case 0:
                // Casting to Integer and then to int unboxes, so a null number throws
                // NullPointerException.
                return AnnotatedStringKt.d(this.b, ((String)text), ((int)(((Integer)firstNumber))), ((int)(((Integer)secondNumber))));
            case 1:
                return AnnotatedStringKt.a(this.b, ((String)text), ((int)(((Integer)firstNumber))), ((int)(((Integer)secondNumber))));
            case 2:
                return AnnotatedStringKt.b(this.b, ((String)text), ((int)(((Integer)firstNumber))), ((int)(((Integer)secondNumber))));
            default:
                return AnnotatedStringKt.c(this.b, ((String)text), ((int)(((Integer)firstNumber))), ((int)(((Integer)secondNumber))));
        }
    }
}
