/*
 * Flags content as rendered once connectivity is online; an offline state leaves the flag
 * unchanged.
 */
package braneno.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

suspend fun markRenderedWhenOnline(
    isOnline: State<Boolean>,
    hasRenderedContent: MutableState<Boolean>,
) {
    if (isOnline.value) hasRenderedContent.value = true
}
