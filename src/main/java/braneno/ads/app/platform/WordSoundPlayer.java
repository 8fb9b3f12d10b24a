/*
 * Contract for queuing UI sound effects, playing them, and releasing resources.
 */
package braneno.ads.app.platform;

public interface WordSoundPlayer {
    void queueEffect(UiSoundEffect uiSoundEffect);

    void play();

    void release();
}
