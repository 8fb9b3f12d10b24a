/*
 * Enumerates payment channels, of which only Official exists, each carrying a string name returned
 * by getApiName; getEntries exposes all constants as a list built once from values().
 */
package braneno.ads.app.platform;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentChannel {
    Official("official");

    private static final EnumEntries<PaymentChannel> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();

    private final String apiName;

    PaymentChannel(String apiName) {
        this.apiName = apiName;
    }

    public static EnumEntries<PaymentChannel> getEntries() {
        return $ENTRIES;
    }

    public final String getApiName() {
        return this.apiName;
    }

    public static final class Companion {
    }
}
