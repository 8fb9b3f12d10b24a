package androidx.compose.foundation.text.selection;

/**
 * Outlined string building shared by the toString methods of several value classes.
 */
public final class j_2 {
    private j_2() {
    }

    /** The value between its label and the closing text, e.g. "OpenWordDetail(wordId=" + 7 + ")". */
    public static String l(long value, String label, String suffix) {
        return label + value + suffix;
    }

    /** Appends the first value, the second value's label, the second value and the next label. */
    public static void y(int first, int second, String secondLabel, String nextLabel, StringBuilder builder) {
        // No label is written before first.
        builder.append(first).append(secondLabel).append(second).append(nextLabel);
    }

    /** Outlined arithmetic: (a * b - c) / d. */
    public static float a(float a, float b, float c, float d) {
        // For example, a 2, b 3, c 1 and d 5 give 1.0. A d of 0 gives infinity or NaN, not an
        // exception.
        return (a * b - c) / d;
    }
}
