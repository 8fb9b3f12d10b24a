package imagepage;

/** Receives the events of an image pager (ImagePageView); the reward style's holder implements it. */
public interface PageCallback {
    /** A swipe past the last page: the reward style reports its "ImagePage" click. */
    void onLastPageSwiped();
}
