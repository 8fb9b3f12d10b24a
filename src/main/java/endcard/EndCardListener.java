package endcard;

/** Listener of a video ad's end card page. */
public interface EndCardListener {
}
