/*
 * Static resource IDs for five drawables, the notification and logo images. The private
 * constructor keeps the class from being instantiated.
 */
package braneno.app;

public final class R$drawable {
    public static int ic_notification_start = 2131231237;
    public static int logo_chinese = 2131231487;
    public static int logo_round = 2131231488;
    public static int logoblue = 2131231489;
    public static int logoblue_start = 2131231490;

    private R$drawable() {
    }
}
