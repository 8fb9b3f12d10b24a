/*
 * Static resource IDs for the icon and splash background colors; not instantiable.
 */
package braneno.app;

public final class R$color {
    public static int icon_bg = 2131099785;
    public static int splash_bg = 2131099855;

    private R$color() {
    }
}
