package web;

/** Told by an HTML ad's page when a link in it was clicked or has loaded. */
public interface ClosedPositionListener {
    /**
     * Takes the link's URL as the page reported it.
     */
    void onLinkClicked(String url);

    void onLinkLoaded(String url);
}
