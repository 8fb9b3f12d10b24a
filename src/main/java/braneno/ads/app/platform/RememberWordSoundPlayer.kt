package braneno.ads.app.platform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode

/** A screen's UI sound player (the screen releases it); silent in previews. */
@Composable
fun rememberWordSoundPlayer(): WordSoundPlayer {
    val context = LocalContext.current.applicationContext
    val inPreview = LocalInspectionMode.current
    return remember(context, inPreview) { if (inPreview) NoOpSoundPlayer else AndroidEnergySoundPlayer(context) }
}
