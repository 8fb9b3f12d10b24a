/*
 * Wraps one captured target and a mode. On invoke it casts the target and the single argument to
 * the types that mode needs, forwards them to one helper and returns that helper's result.
 */
package androidx.compose.foundation

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Ref

class x(target: Any?, mode: Int) : (Any?) -> Any? {
    // Selects which captured body runs.
    val mode: Int
    val target: Any?

    init {
        this.mode = mode
        this.target = target
    }

    /**
     * Modes 0 to 5 each pick a helper. Any other value, including negatives, goes to
     * ScrollState.e, whose argument must be a Float. A wrong argument type fails with
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> `ClickableNode$createPointerInputNodeIfNeeded$1`.a(target as ClickableNode, value as Offset)
            1 -> MarqueeModifierNode.b(target as ContentDrawScope, value as DrawScope)
            2 -> MarqueeModifierNode.a(target as Placeable, value as Placeable.PlacementScope)
            3 -> BasicTooltipKt.a(target as BasicTooltipState, value as DisposableEffectScope)
            4 -> BorderModifierNode.b(target as BorderModifierNode, value as CacheDrawScope)
            5 -> ClickableKt.a(target as Ref.BooleanRef, value as TraversableNode)
            else -> ScrollState.e(target as ScrollState, value as Float)
        }
    }
}
