package braneno.app.data.cache;

/**
 * Marker type with no declared methods.
 */
public interface ContentCache {

}
