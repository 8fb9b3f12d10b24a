package imagepage;

/** Receives the events of an image pager (ImagePageView); the reward style's holder implements it. */
public interface PageCallback {
}
