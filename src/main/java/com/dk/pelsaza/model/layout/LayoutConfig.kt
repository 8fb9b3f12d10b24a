package com.dk.pelsaza.model.layout

import androidx.compose.runtime.Immutable
import com.dk.pelsaza.model.Pelsaza

/**
 * Every subclass carries the target canvas size; nodeSize is a fixed 60 shared by all layouts and
 * not settable by callers.
 */
@Immutable
sealed class LayoutConfig {
    abstract val width: Float
    abstract val height: Float
    /**
     * Internal so layout code can rely on one default node size when no measured size is given.
     */
    internal val nodeSize: Float = 60f

    @Immutable
    data class Hierarchical(
        val direction: LayoutDirection = LayoutDirection.HORIZONTAL,
        val levelSpacing: Float = 150f,
        val nodeSpacing: Float = 100f,
        override val width: Float = 0f,
        override val height: Float = 0f
    ) : LayoutConfig()

    /**
     * Force-directed graph layout
     */
    @Immutable
    data class ForceDirected(
        val iterations: Int = 200,
        val repulsionStrength: Float = 500f,
        val attractionStrength: Float = 0.02f,
        val damping: Float = 0.85f,
        override val width: Float = 0f,
        override val height: Float = 0f
    ) : LayoutConfig()

    /**
     * Custom layout provider - user provides the layout function
     * The function receives the graph and the layout config and returns the laid-out graph
     */
    @Immutable
    data class Custom(
        val provider: (Pelsaza, LayoutConfig) -> Pelsaza,
        override val width: Float = 0f,
        override val height: Float = 0f
    ) : LayoutConfig()
}
