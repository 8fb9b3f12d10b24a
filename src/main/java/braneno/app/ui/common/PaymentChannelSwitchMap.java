/*
 * Maps each PaymentChannel ordinal to a switch case number: Official gets 1 and every other
 * channel stays 0.
 */
package braneno.app.ui.common;

import braneno.ads.app.platform.PaymentChannel;

public abstract class PaymentChannelSwitchMap {
    public static final int[] $SwitchMap$braneno$fu$app$platform$PaymentChannel;

    static {
        int[] mapping = new int[PaymentChannel.values().length];
        // If Official is absent at runtime, the NoSuchFieldError is swallowed and the table keeps
        // its zeros.
        try {
            mapping[PaymentChannel.Official.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$braneno$fu$app$platform$PaymentChannel = mapping;
    }
}
