/*
 * Holds the static resource ID of the single raw resource, keep.
 */
package braneno.app;

public final class R$raw {
    public static int keep = 2131755008;

    private R$raw() {
    }
}
