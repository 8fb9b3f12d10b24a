package imagepage;

/** One image of an image pager's page list. */
public final class ImageData {
}
