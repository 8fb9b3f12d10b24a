package com.dk.pelsaza.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Lists four edge kinds, and getEntries returns their cached entries in declaration order.
 */
public enum EdgeType {
    FORWARD,
    BACK,
    CROSS,
    SELF_LOOP;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
