package com.dk.pelsaza.model;


/**
 * The same 60 is exposed both as a raw float and as a Dp value.
 */
public final class NodeConstantsKt {
    public static final float DEFAULT_NODE_SIZE = 60.0f;
    private static final float DEFAULT_NODE_SIZE_DP = 60.0f; // Dp(60f): a Dp is its float value on the JVM

    public static final float getDEFAULT_NODE_SIZE_DP() {
        return DEFAULT_NODE_SIZE_DP;
    }
}
