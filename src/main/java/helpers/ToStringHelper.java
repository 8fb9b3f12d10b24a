package helpers;

/**
 * Outlined string building shared by the toString methods of value classes.
 */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    /** Starts "Name(first=" + first + ", second=" + second + nextLabel. */
    public static StringBuilder startWithTwoValues(int first, int second, String firstLabel, String secondLabel,
            String nextLabel) {
        // With labels "Point(x=", ", y=", ")" and values 3 and 4, the result is "Point(x=3, y=4)".
        return new StringBuilder(firstLabel).append(first).append(secondLabel).append(second).append(nextLabel);
    }
}
