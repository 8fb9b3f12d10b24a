/*
 * Shares one app-wide icon size as Compose state, defaulting to 24 dp, beside a plain flag.
 */
package braneno.app.ui.common

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp

object IconSizeDefaults {
    var iconSize by mutableStateOf(24.dp)
    var sizeInitialized = false
}
