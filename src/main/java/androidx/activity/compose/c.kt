/*
 * Holds one captured value and one function, and on each call passes both to a helper chosen by a.
 * Values 0 and 1 pick fixed helpers, and any other value picks the third.
 */
package androidx.activity.compose

import kotlin.jvm.internal.Ref.BooleanRef

// Shared no-argument function object; [a] selects which captured call it performs.
public class c(
    @JvmField val b: Any?,
    @JvmField val c: Function<*>,
    @JvmField val a: Int
) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (a) {
            0 -> BackHandlerKt.f(b as ComposeBackHandler, c as () -> Unit)
            1 -> PredictiveBackHandlerKt.a(b as ComposePredictiveBackHandler, c as (Any?, Any?) -> Unit)
            else -> ReportDrawnComposition.b(b as BooleanRef, c as () -> Unit)
        }
    }

}
