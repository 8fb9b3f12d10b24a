/*
 * Installs horizontal drag detection on a pointer input scope. The shared offset state and the
 * fixed drag offset go to two callback objects: one runs on each horizontal drag movement, and the
 * other runs once when the drag ends.
 */
package braneno.app.ui.feature_profile

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import braneno.app.ui.feature_study.sub_study.GraphLayoutLambda

internal class HorizontalDragHandler(private val offsetState: MutableFloatState, private val dragOffset: Float) : PointerInputEventHandler {
    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        detectHorizontalDragGestures(
            onDragEnd = SwipeDismissOffsetLambda(dragOffset, this, offsetState) as () -> Unit,
            onHorizontalDrag = GraphLayoutLambda(dragOffset, this, offsetState) as (PointerInputChange, Float) -> Unit
        )
    }
}
