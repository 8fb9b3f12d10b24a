package com.google.common.reflect;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Merged holder (not Guava): untyped slots b, c_3 and d that each user fills with its own
 * parts (handler and callback, maps and a database helper, request pieces), and the pubsub
 * tracker's single-thread executor e_3.
 */
public final class y {
    public static ThreadPoolExecutor e_3;
    public final int kind;
    public Object b;
    public Object c_3;
    public Object d;

    public y(int kind) {
        this.kind = kind;
    }

    public y(int kind, boolean empty) {
        this.kind = kind;
    }

    public y(Object b) {
        this.kind = 0;
        this.b = b;
    }

    public y(Object b, Object c, Object d) {
        this.kind = 0;
        this.b = b;
        this.c_3 = c;
        this.d = d;
    }
}
