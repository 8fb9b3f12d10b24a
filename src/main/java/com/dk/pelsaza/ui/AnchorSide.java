package com.dk.pelsaza.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Lists four sides, and getEntries returns the cached entries in declaration order. The nested
 * Companion declares no members.
 */
public enum AnchorSide {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
    }
}
