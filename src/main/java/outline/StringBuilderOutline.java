package outline;

/** Outlined string building (R8): the end of a generated toString. */
public final class StringBuilderOutline {
    private StringBuilderOutline() {
    }

    /** Appends [value] and [suffix] to [builder] and returns the text. */
    public static String appendIntThenBuild(int value, String suffix, StringBuilder builder) {
        // append(int) writes the decimal form, e.g. 42 then ")" gives "…42)".
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
