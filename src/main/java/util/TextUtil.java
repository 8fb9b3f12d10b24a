/*
 * Joins the prefix and the number, so "id" and 7 give "id7".
 */
package util;

/**
 * Outlined string building.
 */
public final class TextUtil {
    private TextUtil() {
    }

    public static String appendNumber(int number, String prefix) {
        return prefix + number;
    }
}
