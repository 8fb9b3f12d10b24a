package com.dk.pelsaza.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Gives each placement a fixed float offset, 0.25, 0.5 or 0.75, which getOffset returns.
 * getEntries returns the cached entries in declaration order.
 */
public enum LabelPlacement {
    START(0.25f),
    CENTER(0.5f),
    END(0.75f);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final float offset;

    LabelPlacement(float f2) {
        this.offset = f2;
    }

    public final float getOffset() {
        return this.offset;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
