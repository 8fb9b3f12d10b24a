// Stand-in for Umeng union's IoUtils: quiet close.
package com.umeng.union.internal;

import java.io.Closeable;

public final class IoUtils {
    public static void close(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Throwable ignored) {
        }
    }
}
