package braneno.ads.app.platform;

public interface WordSpeaker {

    /**
     * Two entry points: speak the text, or play an audio URL with text to speak if it fails.
     */
    void speak(String text);

    void playUrl(String url, String fallbackText);
}
