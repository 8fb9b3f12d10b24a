/*
 * Completes text-to-speech startup: on a success status of 0 it selects US English and, if that
 * language is usable, speaks the pending text at once. Any other status leaves the ready flag
 * unchanged.
 */
package braneno.ads.app.platform;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class WordSpeakerInitListener implements TextToSpeech.OnInitListener {
    public final AndroidWordSpeaker speaker;
    public final String text;

    public WordSpeakerInitListener(String text, AndroidWordSpeaker androidWordSpeaker) {
        this.speaker = androidWordSpeaker;
        this.text = text;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int i) {
        if (i == 0) {
            AndroidWordSpeaker androidWordSpeaker = this.speaker;
            TextToSpeech textToSpeech2 = androidWordSpeaker.tts;
            if (textToSpeech2 != null) {
                int language = textToSpeech2.setLanguage(Locale.US);
                // setLanguage returns -1 for missing data and -2 for unsupported; any other
                // result, such as 0, marks the speaker ready.
                boolean ready = (language == -1 || language == -2) ? false : true;
                androidWordSpeaker.ttsReady = ready;
                if (ready) {
                    textToSpeech2.stop();
                    String str = this.text;
                    // Queue mode 0 flushes pending speech, and the text also serves as the
                    // utterance id.
                    textToSpeech2.speak(str, 0, null, str);
                }
            }
        }
    }
}
