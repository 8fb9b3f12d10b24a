/*
 * Marks the sheet visible by setting its state to true.
 */
package braneno.fu.app.ui.common

import androidx.compose.runtime.MutableState

internal suspend fun showSheetOnStart(internalVisible: MutableState<Boolean>) {
    internalVisible.value = true
}
