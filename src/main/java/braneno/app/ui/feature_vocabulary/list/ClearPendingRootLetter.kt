/*
 * Clears a pending root-letter jump only once the displayed words contain that letter's bucket,
 * then waits briefly before clearing.
 */
package braneno.app.ui.feature_vocabulary.list

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun clearPendingRootLetter(
    pendingRootLetter: MutableState<String?>,
    displayWords: MutableState<List<RootWordItem>>
) {
    val letter = pendingRootLetter.value ?: return
    // Words are bucketed by the upper-cased first letter of their root, or "#" otherwise.
    val anyMatch = displayWords.value.any { item ->
        val first = item.root.trim().firstOrNull()
        val bucket = if (first != null && first.isLetter()) first.uppercaseChar().toString() else "#"
        bucket == letter
    }
    // With no word in that bucket yet, the letter stays pending so a later call can clear it.
    if (!anyMatch) {
        return
    }
    delay(250L)
    pendingRootLetter.value = null
}
