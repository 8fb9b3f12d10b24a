package com.dk.pelsaza.model;

import androidx.compose.ui.unit.Dp;

/**
 * The same 60 is exposed both as a raw float and as a Dp value.
 */
public final class NodeConstantsKt {
    public static final float DEFAULT_NODE_SIZE = 60.0f;
    private static final float DEFAULT_NODE_SIZE_DP = Dp.constructor_impl(60.0f);

    public static final float getDEFAULT_NODE_SIZE_DP() {
        return DEFAULT_NODE_SIZE_DP;
    }
}
