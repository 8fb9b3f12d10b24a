/*
 * Draws the whole graph inside one layer that applies the current scale and pan offset. Every edge
 * is placed first and every node after it, so nodes paint over edges in the Box's stacking order.
 * The viewport and content centers, along with the edge or node animation spec from ViewerConfig,
 * are passed on to each PelsazaEdgeItem and PelsazaNodeItem.
 */
package com.pelsaza.renderer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import com.dk.pelsaza.model.Pelsaza
import com.dk.pelsaza.model.PelsazaEdge
import com.dk.pelsaza.model.PelsazaNode

/**
 * Reading scale.value and offset.value as graphicsLayer arguments ties this function to those
 * states, so any zoom or pan recomposes it. The transform scales around the layer's default center
 * origin before translating. For example, scale 2 with offset (50, 0) doubles distances from the
 * box center and then shifts everything 50 px right.
 */
@Composable
fun ViewerGraphContent(
    scale: State<Float>,
    offset: State<Offset>,
    graph: Pelsaza,
    config: ViewerConfig,
    viewportCenterX: Float,
    viewportCenterY: Float,
    contentCenterX: Float,
    contentCenterY: Float,
    viewerState: RendererState,
    edgeRenderer: @Composable ((edge: PelsazaEdge, sourceNode: PelsazaNode, targetNode: PelsazaNode) -> Unit),
    nodeRenderer: @Composable ((node: PelsazaNode) -> Unit),
    ) {
    // Single graphicsLayer: scale + translate in one draw-layer pass.

    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer(
                scaleX = scale.value,
                scaleY = scale.value,
                translationX = offset.value.x,
                translationY = offset.value.y
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Draw edges first
        graph.edges.forEach { edge ->
            val from = graph.nodes[edge.fromId]
            val to = graph.nodes[edge.toId]
            // Edges whose fromId or toId is absent from graph.nodes are skipped entirely rather
            // than drawn toward a missing endpoint.
            if (from != null && to != null) {
                // Keying on both endpoints and both anchors keeps each edge item's remembered
                // state with that edge when graph.edges is reordered.
                key(edge.fromId, edge.toId, edge.fromAnchor, edge.toAnchor) {
                    PelsazaEdgeItem(
                        edge,
                        from,
                        to,
                        viewportCenterX,
                        viewportCenterY,
                        contentCenterX,
                        contentCenterY,
                        viewerState,
                        config.edgeAnimationSpec,
                        edgeRenderer
                    )
                }
            }
        }

        // Draw nodes
        graph.nodes.values.forEach { node ->
            key(node.id) {
                // Keyed by node.id, so a node keeps its composition state when the iteration order
                // of the nodes map changes.
                PelsazaNodeItem(
                    node,
                    viewportCenterX,
                    viewportCenterY,
                    contentCenterX,
                    contentCenterY,
                    config.nodeAnimationSpec,
                    nodeRenderer
                )
            }
        }
    }
}
