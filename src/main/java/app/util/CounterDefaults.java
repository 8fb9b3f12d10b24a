/*
 * Holds a constant default value of zero, set at class load.
 */
package app.util;

import java.util.concurrent.atomic.AtomicLong;

public abstract class CounterDefaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new AtomicLong(1L);
    }
}
