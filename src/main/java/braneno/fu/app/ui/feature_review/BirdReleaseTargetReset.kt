/*
 * Clears the bump target so that no bird id is marked.
 */
package braneno.fu.app.ui.feature_review

import androidx.compose.runtime.MutableState

fun resetBumpTargetBirdId(bumpTargetBirdId: MutableState<Long?>) {
    bumpTargetBirdId.value = null
}
