/*
 * Axis-aligned box by its corners; width and height are max minus min.
 */
package com.dk.pelsaza.util

import androidx.compose.runtime.Immutable

@Immutable
data class Bounds(val minX: Float, val minY: Float, val maxX: Float, val maxY: Float) {
    val width: Float get() = maxX - minX
    val height: Float get() = maxY - minY
}
