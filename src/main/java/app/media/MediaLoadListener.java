/*
 * Callback pair for a media load, one for success and one for failure.
 */
package app.media;

public interface MediaLoadListener {

    void onMediaLoadSuccess();


    void onMediaLoadFailure();
}
