/*
 * Shuts down a word speaker when its Compose effect is disposed: it marks speech not ready,
 * releases any media player, stops and shuts down text-to-speech, and nulls each reference.
 */
package braneno.ads.app.platform;

import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;

import androidx.compose.runtime.DisposableEffectResult;

public final class WordSpeakerDisposable implements DisposableEffectResult {
    public final AndroidWordSpeaker speaker;

    public WordSpeakerDisposable(AndroidWordSpeaker androidWordSpeaker) {
        this.speaker = androidWordSpeaker;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        AndroidWordSpeaker androidWordSpeaker = this.speaker;
        // The ready flag is cleared first so it never reports ready while the engine is shutting
        // down; the null checks make a second dispose do nothing.
        androidWordSpeaker.ttsReady = false;
        MediaPlayer mediaPlayer = androidWordSpeaker.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        androidWordSpeaker.mediaPlayer = null;
        TextToSpeech textToSpeech = androidWordSpeaker.tts;
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        TextToSpeech textToSpeech2 = androidWordSpeaker.tts;
        if (textToSpeech2 != null) {
            textToSpeech2.shutdown();
        }
        androidWordSpeaker.tts = null;
    }
}
