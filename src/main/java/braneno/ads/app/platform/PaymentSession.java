/*
 * Holds one process-wide pending payment; volatile makes writes to it visible across threads.
 */
package braneno.ads.app.platform;

public abstract class PaymentSession {
    public static volatile PendingWechatPayment pendingWechatPayment;
}
