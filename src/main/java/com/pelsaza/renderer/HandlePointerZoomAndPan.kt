/*
 * Turns scroll events into zoom or pan: each scroll either rescales targetScale within the
 * config's min and max scale or shifts targetOffset, and then reports the new scale and offset to
 * the GraphController through onTransform.
 */
package com.pelsaza.renderer

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope
import com.dk.pelsaza.GraphController
import kotlin.math.exp

internal suspend fun PointerInputScope.handleViewerScroll(
    config: ViewerConfig,
    state: GraphController,
    targetScale: MutableFloatState,
    targetOffset: MutableState<Offset>
) = awaitPointerEventScope { handlePointerZoomAndPan(config, state, targetScale, targetOffset) }

private suspend fun AwaitPointerEventScope.handlePointerZoomAndPan(
    config: ViewerConfig,
    state: GraphController,
    targetScale: MutableFloatState,
    targetOffset: MutableState<Offset>
) {
    // Runs until the pointer-input coroutine is cancelled, and events other than scrolls are
    // ignored.
    while (true) {
        val event = awaitPointerEvent()
        if (event.type == PointerEventType.Scroll) {
            val change = event.changes.first()
            val delta = change.scrollDelta

            if (config.zoomConditionDesktop(event)) {
                // The exponential step makes zoom multiplicative: delta.y = 2 gives exp(-0.1) ≈
                // 0.905, so a scale of 1.0 becomes about 0.905, while a negative delta zooms in.
                val zoomChange = exp(-delta.y * 0.05f)
                val newScale = (targetScale.floatValue * zoomChange).coerceIn(config.minScale, config.maxScale)
                targetScale.floatValue = newScale
                state.onTransform(newScale, targetOffset.value)
            } else {
                val panX = -delta.x * config.panVelocity
                val panY = -delta.y * config.panVelocity
                targetOffset.value = targetOffset.value + Offset(panX, panY)
                state.onTransform(targetScale.floatValue, targetOffset.value)
            }
            // Consuming the change marks the scroll as handled for other pointer handlers.
            change.consume()
        }
    }
}
