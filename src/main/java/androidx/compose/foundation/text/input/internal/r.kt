/*
 * Holds a case number and two captured values. When invoked with no argument, it casts the values
 * to the types that case expects and forwards them to a static text field callback, returning that
 * callback's result.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState

/**
 * Function0 that forwards its two captured values to one of the text field callbacks
 * chosen by [a].
 */
class r(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : kotlin.jvm.functions.Function0<Any?> {

    /**
     * A value of the wrong type for the chosen case throws at the cast. Cases 2 and 3 accept null
     * as the second value, and any case number above 2 or below 0 takes the last branch.
     */
    override fun invoke(): Any? = when (a) {
        0 -> `TextFieldCoreModifierNode$startCursorJob$1`.c(
            b as TextFieldCoreModifierNode,
            c as kotlin.jvm.internal.Ref.IntRef
        )
        1 -> `TextFieldDecoratorModifierNode$pointerInputNode$1$1`.c(
            b as TextFieldSelectionState,
            c as TextFieldDecoratorModifierNode
        )
        2 -> TransformedTextFieldState.b(
            b as TransformedTextFieldState,
            c as OutputTransformation?
        )
        else -> TransformedTextFieldState.a(
            b as TransformedTextFieldState,
            c as CodepointTransformation?
        )
    }
}
