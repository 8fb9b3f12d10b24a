/*
 * Registered on a MediaPlayer: if playback fails, it asks the AndroidWordSpeaker to speak the
 * stored path string instead, unless that string is blank.
 */
package braneno.ads.app.platform;

import android.media.MediaPlayer;

public final class SpeakerErrorListener implements MediaPlayer.OnErrorListener {
    public final String path;
    public final AndroidWordSpeaker speaker;

    public SpeakerErrorListener(String str, AndroidWordSpeaker androidWordSpeaker) {
        this.path = str;
        this.speaker = androidWordSpeaker;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        String str = this.path;
        if (!kotlin.text.StringsKt.isBlank(str)) {
            this.speaker.speak(str);
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // OnCompletionListener.
        return true;
    }
}
