/*
 * Holds the ID of one XML resource, with type byte 0x14.
 */
package com.zeus.gmc.sdk.mobileads.columbus;

public final class R$xml {

    private R$xml() {
    }

    public static int image_share_filepaths = 0x7f140004;
}
