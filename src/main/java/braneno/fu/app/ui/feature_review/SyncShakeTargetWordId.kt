package braneno.fu.app.ui.feature_review

import androidx.compose.runtime.MutableState

/** Copies the last dropped word id into the shake target.    */
fun syncShakeTargetWordId(        lastDroppedWordId: MutableState<Long?>,
                                  shakeTargetWordId: MutableState<Long?>,
) {
    // Copies even a null id, which clears any pending shake.
    shakeTargetWordId.value = lastDroppedWordId.value

}
