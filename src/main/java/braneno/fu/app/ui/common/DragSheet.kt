package braneno.fu.app.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

// Moves the sheet by the damped drag delta, never above its resting position.
internal suspend fun dragSheet(
    delta: Float,
    dragDamping: Float,
    sheetOffsetY: Animatable<Float, AnimationVector1D>
) {
    // Clamped at zero so dragging upward never lifts the sheet past rest; damping 0.5 turns a 40
    // px drag into 20 px.
    sheetOffsetY.snapTo((sheetOffsetY.value + delta * dragDamping).coerceAtLeast(0f))
}
