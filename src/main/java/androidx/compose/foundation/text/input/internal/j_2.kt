package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString

/**
 * Function1 that dispatches on [a]: cases 0 and 1 pass the argument with the two
 * index refs to the handwriting gesture callbacks, any other case passes an
 * annotated string to the core text field semantics callback.
 */
class j_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Cases 0 and 1 cast b and c to IntRef, so the caller must pass two IntRef holders; any other
     * case casts them to the semantics node and receiver, and a mismatch throws ClassCastException
     * here.
     */
    override fun invoke(p1: Any?): Any? = when (a) {
        0 -> HandwritingGestureApi34.a(
            b as kotlin.jvm.internal.Ref.IntRef,
            c as kotlin.jvm.internal.Ref.IntRef,
            p1 as kotlin.text.j_2
        )
        // Same argument shape as case 0 but routed to the second gesture callback; keep the two in
        // step when changing either.
        1 -> HandwritingGestureApi34.b(
            b as kotlin.jvm.internal.Ref.IntRef,
            c as kotlin.jvm.internal.Ref.IntRef,
            p1 as kotlin.text.j_2
        )
        else -> CoreTextFieldSemanticsModifierNode.b(
            b as CoreTextFieldSemanticsModifierNode,
            c as SemanticsPropertyReceiver,
            p1 as AnnotatedString
        )
    }
}
