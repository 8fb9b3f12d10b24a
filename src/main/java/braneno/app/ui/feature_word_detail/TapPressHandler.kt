/*
 * Feeds pointer input into tap detection. Each press runs actionButtonPressLambda with the shared
 * press animation, and a completed tap calls onTap. detectTapGestures keeps running until the
 * pointer-input scope is cancelled.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import braneno.fu.app.ui.feature_word_detail.actionButtonPressLambda

class TapPressHandler(
    private val pressAnimation: Animatable<Float, AnimationVector1D>,
    private val onTap: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onPress = { actionButtonPressLambda(pressAnimation) },
            onTap = { onTap() }
        )
    }
}
