/*
 * Holds IDs for quantity-string resources, type byte 0x0f, for use with
 * Resources.getQuantityString.
 */
package com.zeus.gmc.sdk.mobileads.columbus;

public final class R$plurals {

    private R$plurals() {
    }

    public static int columbus_exo_controls_fastforward_by_amount_description = 0x7f0f0000;

    public static int columbus_exo_controls_rewind_by_amount_description = 0x7f0f0001;
}
