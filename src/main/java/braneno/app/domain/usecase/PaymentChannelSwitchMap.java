/*
 * Static table from PaymentChannel ordinal to a case number, where Official maps to 1 and every
 * other channel stays 0.
 */
package braneno.app.domain.usecase;

import braneno.ads.app.platform.PaymentChannel;

public abstract class PaymentChannelSwitchMap {
    public static final int[] $SwitchMap$braneno$fu$app$platform$PaymentChannel;

    static {
        int[] map = new int[PaymentChannel.values().length];
        // If Official is absent at runtime, the error is swallowed and the table holds only zeros.
        try {
            map[PaymentChannel.Official.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$braneno$fu$app$platform$PaymentChannel = map;
    }
}
