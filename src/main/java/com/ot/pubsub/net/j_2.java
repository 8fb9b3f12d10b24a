/*
 * Joins a prefix and a path by plain concatenation, adding no separator.
 */
package com.ot.pubsub.net;

public final class j_2 {
    public static String a(String prefix, String path) {
        return prefix + path;
    }

    public static String d() {
        return "";
    }
}
