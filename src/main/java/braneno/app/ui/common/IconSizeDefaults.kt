package braneno.app.ui.common

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp

object IconSizeDefaults {
    /**
     * Shared process-wide; sizeInitialized tracks whether iconSize has been set yet.
     */
    val iconSize = mutableStateOf(24.dp)
    var sizeInitialized = false
}
