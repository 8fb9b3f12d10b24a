package com.pelsaza.renderer

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.isCtrlPressed

/**
 * Configuration for Pelsaza canvas viewer behavior.
 *
 * @property fitToContent Auto-scale and center graph to fit viewport (default: true)
 * @property contentPadding Padding ratio when fitting to content (default: 0.8 = 80%)
 * @property minScale Minimum allowed zoom level (default: 0.1 = 10%)
 * @property maxScale Maximum allowed zoom level (default: 5.0 = 500%)
 * @property panVelocity Pan velocity factor (default: 30.0)
 * @property scaleAnimationSpec Animation spec for scale transitions (default: DampingRatioMediumBouncy, stiffness 1500)
 * @property offsetAnimationSpec Animation spec for offset (pan) transitions (default: spring)
 * @property nodeAnimationSpec Animation spec for node transitions (default: DampingRatioMediumBouncy, stiffness 200)
 * @property edgeAnimationSpec Animation spec for edge transitions (default: nodeAnimationSpec)
 * @property zoomConditionDesktop Condition under which scrolling zooms on desktop (default: Ctrl pressed)
 */
class ViewerConfig(
    val contentPadding: Float =0.8f,
    val minScale: Float =0.1f,
    val maxScale: Float =5f,
    val scaleAnimationSpec: AnimationSpec<Float> = spring(
        dampingRatio = Spring.DampingRatioMediumBouncy,
        stiffness = 1500f
    ),
    val offsetAnimationSpec: AnimationSpec<Float> = spring(
        dampingRatio = Spring.DampingRatioMediumBouncy,
        stiffness = 1500f
    ),
    val nodeAnimationSpec: AnimationSpec<Float> = spring(
        dampingRatio = Spring.DampingRatioMediumBouncy,
        stiffness = 200f
    ),
    val edgeAnimationSpec: AnimationSpec<Float> = nodeAnimationSpec
) {
    /**
     * Fixed rather than constructor parameters, so every instance fits to content and pans at
     * factor 30.
     */
    val fitToContent: Boolean =true
    val panVelocity: Float =30f

    /** Scrolling zooms only while Ctrl is held. */
    val zoomConditionDesktop: (PointerEvent) -> Boolean = { it.keyboardModifiers.isCtrlPressed }

    /**
     * Floats are compared with compareTo so NaN equals NaN and 0.0 differs from -0.0, matching
     * Float.hashCode and keeping equals and hashCode consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewerConfig) return false
        return fitToContent == other.fitToContent &&
                contentPadding.compareTo(other.contentPadding) == 0 &&
                minScale.compareTo(other.minScale) == 0 &&
                maxScale.compareTo(other.maxScale) == 0 &&
                panVelocity.compareTo(other.panVelocity) == 0 &&
                zoomConditionDesktop == other.zoomConditionDesktop &&
                scaleAnimationSpec == other.scaleAnimationSpec &&
                offsetAnimationSpec == other.offsetAnimationSpec &&
                nodeAnimationSpec == other.nodeAnimationSpec &&
                edgeAnimationSpec == other.edgeAnimationSpec
    }

    /**
     * The leading false and the 0L slot keep the same mixing order as the fields listed in
     * toString, so fixed fields still shift the result: each step is 31 * previous + next field
     * hash.
     */
    override fun hashCode(): Int {
        // Includes the fixed showDebugBounds and fontLoadingDelayMs values
        var result = false.hashCode()
        result = 31 * result + fitToContent.hashCode()
        result = 31 * result + contentPadding.hashCode()
        result = 31 * result + minScale.hashCode()
        result = 31 * result + maxScale.hashCode()
        result = 31 * result + panVelocity.hashCode()
        result = 31 * result + 0L.hashCode()
        // A new lambda per instance has identity-based equality, so two configs built
        // separately never compare equal or share a hash through this field.
        result = 31 * result + zoomConditionDesktop.hashCode()
        result = 31 * result + scaleAnimationSpec.hashCode()
        result = 31 * result + offsetAnimationSpec.hashCode()
        result = 31 * result + nodeAnimationSpec.hashCode()
        return 31 * result + edgeAnimationSpec.hashCode()
    }

    override fun toString(): String {
        // The name and the showDebugBounds and fontLoadingDelayMs entries are fixed text, not
        // fields of this class.
        return "PelsazaViewerConfig(showDebugBounds=false, fitToContent=$fitToContent, contentPadding=$contentPadding, minScale=$minScale, maxScale=$maxScale, panVelocity=$panVelocity, fontLoadingDelayMs=0, zoomConditionDesktop=$zoomConditionDesktop, scaleAnimationSpec=$scaleAnimationSpec, offsetAnimationSpec=$offsetAnimationSpec, nodeAnimationSpec=$nodeAnimationSpec, edgeAnimationSpec=$edgeAnimationSpec)"
    }
}
