package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common;

import java.util.ArrayList;

/** A batch of pubsub messages handed to the uploader. */
public final class m_2 {
    /**
     * Raw list, held as given with no copy, so its element type is not checked.
     */
    public final ArrayList b;

    public m_2(ArrayList b) {
        this.b = b;
    }
}
