package com.dk.pelsaza.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Lists four routing orders for right-angle paths, and getEntries returns the cached entries in
 * declaration order. Companion declares nothing.
 */
public enum RightAngleRouting {
    HORIZONTAL_FIRST,
    VERTICAL_FIRST,
    HORIZONTAL_VERTICAL_HORIZONTAL,
    VERTICAL_HORIZONTAL_VERTICAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
    }
}
