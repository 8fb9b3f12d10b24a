/*
 * Serves as either a tree-layout producer or a horizontal drag handler, depending on which public
 * constructor built it. The layout form passes (Pelsaza, LayoutConfig) arguments to
 * TreeLayoutHelper.layout together with a captured root id, scale and offset map. The drag form
 * adds each drag amount to a shared float state and clamps the result to a range given by the
 * scale.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import com.dk.pelsaza.model.Pelsaza
import com.dk.pelsaza.model.layout.LayoutConfig

/**
 * The primary constructor is private. The drag constructor always sets index 2, while the layout
 * constructor takes its index from the caller, who must pass 0 or 1 to reach layout.
 */
class GraphLayoutLambda private constructor(
    val caseIndex: Int,
    val primary: Any?,
    val scale: Float,
    val secondary: Any?,
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    constructor(
        scale: Float,
        pointerScope: PointerInputScope,
        offsetState: MutableFloatState,
    ) : this(2, pointerScope, scale, offsetState)

    constructor(
        treeEdges: String,
        scale: Float,
        nodePositions: Map<*, *>,
        caseIndex: Int,
    ) : this(caseIndex, treeEdges, scale, nodePositions)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        // Cases 0 and 1 run identical code. The captured string is passed as the root id, p1 must
        // be a Pelsaza, and p2 must be a LayoutConfig.
        0 -> {
            val treeEdges = primary as String
            val scale = scale
            val nodePositions = secondary as Map<*, *>

            @Suppress("UNCHECKED_CAST")
            TreeLayoutHelper.layout(
                pelsaza = p1 as Pelsaza,
                rootId = treeEdges,
                config = p2 as LayoutConfig,
                scale = scale,
                offsets = nodePositions as Map<String, Offset>,
            )
        }

        1 -> {
            val treeEdges = primary as String
            val scale = scale
            val nodePositions = secondary as Map<*, *>

            @Suppress("UNCHECKED_CAST")
            TreeLayoutHelper.layout(
                pelsaza = p1 as Pelsaza,
                rootId = treeEdges,
                config = p2 as LayoutConfig,
                scale = scale,
                offsets = nodePositions as Map<String, Offset>,
            )
        }

        else -> {
            val pointerScope = primary as PointerInputScope
            val offsetState = secondary as MutableFloatState

            // p1 is not read, and p2 must be the drag delta as a Float. For example, with density
            // 2 and scale 100 the range is -200..0, so an offset of -190 plus a drag of -20 is
            // clamped to -200.
            val dragAmount = p2 as Float

            // Keeps the accumulated drag offset between -scale (converted to pixels) and 0.
            offsetState.floatValue = (offsetState.floatValue + dragAmount)
                .coerceIn(pointerScope.density * -scale, 0.0f)
            // The new offset is written only into the state, and the branch returns Unit.
            Unit
        }
    }
}
