/*
 * Static IDs for the app name and a notification channel string.
 */
package braneno.app;

public final class R$string {
    public static int app_name = 2131820595;
    public static int notification_channel_learning_reminder = 2131820807;

    private R$string() {
    }
}
