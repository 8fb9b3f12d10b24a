package braneno.ads.app.platform;

public interface WordSpeaker {

    /**
     * Two entry points; the second one also takes a detail string.
     */
    void log(String text);

    void logWithDetail(String text, String detail);
}
