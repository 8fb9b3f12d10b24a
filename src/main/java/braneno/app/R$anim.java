/*
 * Static resource IDs for two animations; the private constructor blocks instances.
 */
package braneno.app;

public final class R$anim {
    public static int no_animation = 2130772030;
    public static int twist_animation = 2130772035;

    private R$anim() {
    }
}
