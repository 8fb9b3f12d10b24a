/*
 * Static IDs for five theme color attributes, read by name. The private constructor keeps the
 * class from being instantiated.
 */
package braneno.app;

public final class R$attr {

    public static int colorOnPrimary = 2130968686;
    public static int colorOnSecondary = 2130968687;
    public static int colorPrimaryVariant = 2130968690;
    public static int colorSecondary = 2130968691;
    public static int colorSecondaryVariant = 2130968692;

    private R$attr() {
    }
}
