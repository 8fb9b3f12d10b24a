package com.pelsaza.renderer

import androidx.compose.runtime.MutableState
import com.dk.pelsaza.GraphController
import com.dk.pelsaza.model.NodeDimensions

/**
 * Apply measured dimensions onto the graph and pass the result to [GraphController.onMeasured].
 */
internal fun syncMeasuredDimensions(
    config: ViewerConfig,
    state: GraphController,
    measured: Map<String, NodeDimensions>,
    hasInitialMeasurementCompleted: MutableState<Boolean>
) {
    // Measured sizes are merged into a new graph value, which the controller then receives whole.
    val ng = state.pelsaza.withMeasuredDimensions(measured)
    state.onMeasured(ng)
    hasInitialMeasurementCompleted.value = true
}
