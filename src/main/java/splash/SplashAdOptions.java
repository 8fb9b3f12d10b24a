package splash;

/** A splash ad request's options; the renderer takes them as it is built. */
public final class SplashAdOptions {
}
