package callback;

/** Told of the privacy dialog an ad's privacy icon opens; the dialog activity keeps it. */
public interface PrivacyCallback {
}
