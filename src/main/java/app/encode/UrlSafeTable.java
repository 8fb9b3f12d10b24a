/*
 * Builds a boolean table over character codes in which ASCII digits, upper and lower case letters
 * and the characters "-._~" are marked safe, next to a table of upper-case hex digits.
 */
package app.encode;

public final class UrlSafeTable extends CharBufferHolder {
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    public final boolean[] safeChars;

    public UrlSafeTable() {
        if ("-._~".matches(".*[0-9A-Za-z].*")) {
            throw new IllegalArgumentException("Alphanumeric characters are always 'safe' and should not be explicitly specified");
        }
        char[] charArray = "-._~".toCharArray();
        // Starts at 122 ('z') so every letter fits; '~' (126) raises it, which gives a 127-entry
        // array.
        int maxChar = 122;
        for (char c5 : charArray) {
            maxChar = Math.max((int) c5, maxChar);
        }
        boolean[] safeChars = new boolean[maxChar + 1];
        for (int i = 48; i <= 57; i++) {
            safeChars[i] = true;
        }
        for (int i3 = 65; i3 <= 90; i3++) {
            safeChars[i3] = true;
        }
        for (int i5 = 97; i5 <= 122; i5++) {
            safeChars[i5] = true;
        }
        for (char c6 : charArray) {
            safeChars[c6] = true;
        }
        this.safeChars = safeChars;
    }

}
