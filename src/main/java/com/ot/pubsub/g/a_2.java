package com.ot.pubsub.g;

/**
 * Warm-start splash ad state shared by the app and its main activity: g is the time until which a
 * warm-start ad is suppressed, f_3 whether one is due on the next resume.
 */
public final class a_2 {
    public static volatile long g;
    public static volatile boolean f_3;

    private a_2() {
    }
}
