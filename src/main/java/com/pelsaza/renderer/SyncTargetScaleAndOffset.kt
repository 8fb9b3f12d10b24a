/*
 * Copies the controller's current scale and offset into the target states, so that later zoom and
 * pan steps start from the controller's values.
 */
package com.pelsaza.renderer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import com.dk.pelsaza.GraphController

internal fun syncTargetScaleAndOffset(
    state: GraphController,
    targetScale: MutableFloatState,
    targetOffset: MutableState<Offset>
) {
    targetScale.floatValue = state.scale
    targetOffset.value = state.offset
}
