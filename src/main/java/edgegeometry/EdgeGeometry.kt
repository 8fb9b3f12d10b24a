package edgegeometry

import androidx.compose.ui.geometry.Offset
import kotlin.math.sqrt

/** An edge from [start] to [end]; the line stops at [lineEnd], where the arrow head's back sits. */
data class EdgeGeometry(val start: Offset, val end: Offset, val lineEnd: Offset, val length: Float)

fun calculateEdgeGeometry(start: Offset, end: Offset, strokeWidth: Float): EdgeGeometry {
    val dx = end.x - start.x
    val dy = end.y - start.y
    val length = sqrt(dx * dx + dy * dy)
    /**
     * The early return for a zero-length edge keeps the divisions below from dividing by zero.
     */
    if (length == 0f) return EdgeGeometry(start, end, end, 0f)
    // The arrow head's back vertex is 8 behind the tip; half the stroke keeps the round cap under it.
    val back = (8f + strokeWidth / 2f).coerceAtMost(length)
    /**
     * Start (0,0), end (100,0) and stroke 4 give back 10 and lineEnd (90,0). The coerce stops an
     * edge shorter than back from ending its line before start.
     */
    return EdgeGeometry(start, end, Offset(end.x - dx / length * back, end.y - dy / length * back), length)
}
