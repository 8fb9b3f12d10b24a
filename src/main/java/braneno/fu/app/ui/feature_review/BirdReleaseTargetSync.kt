/*
 * Copies the last tapped bird id, which may be null, into the bump target.
 */
package braneno.fu.app.ui.feature_review

import androidx.compose.runtime.MutableState

fun syncBumpTargetBirdId(lastTappedBirdId: MutableState<Long?>, bumpTargetBirdId: MutableState<Long?>) {
    bumpTargetBirdId.value = lastTappedBirdId.value
}
