package braneno.ads.app.platform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/** The word speaker of this composition; its TTS engine and player are released when it leaves. */
@Composable
fun rememberWordSpeaker(): WordSpeaker {
    val context = LocalContext.current.applicationContext
    // One speaker per call site, kept as long as it stays composed with the same context.
    val speaker = remember(context) { AndroidWordSpeaker(context) }
    // Keyed on the speaker, so a replaced speaker is released before the new effect starts.
    DisposableEffect(speaker) { WordSpeakerDisposable(speaker) }
    return speaker
}

/** The UI sound player of this composition, released when it leaves. */
@Composable
fun rememberEnergySoundPlayer(): WordSoundPlayer {
    val context = LocalContext.current.applicationContext
    val player = remember(context) { AndroidEnergySoundPlayer(context) }
    DisposableEffect(player) { EnergySoundPlayerDisposable(player) }
    return player
}
