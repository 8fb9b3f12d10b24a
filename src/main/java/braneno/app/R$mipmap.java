/*
 * Static IDs for the launcher icon and its round variant.
 */
package braneno.app;

public final class R$mipmap {
    public static int ic_launcher = 2131623957;
    public static int ic_launcher_round = 2131623958;

    private R$mipmap() {
    }
}
