package app.text;

/**
 * Resolves the names the SDK keeps encoded. The encoded form is returned as it is: encoded strings
 * stay undecoded here, so what listens under such a name (the market's install-result broadcast)
 * receives nothing.
 */
public final class StringResolver {
    private StringResolver() {
    }

    public static String resolve(String encoded) {
        // Returns its argument unchanged, null included.
        return encoded;
    }
}
