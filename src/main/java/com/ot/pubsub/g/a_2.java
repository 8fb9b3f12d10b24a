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

    /** Lookup key of a word: trimmed, lower-cased, with punctuation at either end removed. */
    public static String F(String word) {
        String key = word.trim().toLowerCase(java.util.Locale.ROOT);
        int start = 0;
        int end = key.length();
        while (start < end && !Character.isLetterOrDigit(key.charAt(start))) start++;
        while (end > start && !Character.isLetterOrDigit(key.charAt(end - 1))) end--;
        return key.substring(start, end);
    }
}
