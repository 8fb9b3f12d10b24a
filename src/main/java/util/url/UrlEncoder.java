/*
 * Percent-encodes a string as UTF-8. encode scans for the first char that UrlSafeTable.safeChars
 * does not mark safe and, if it finds none, returns the input unchanged. Otherwise convertString
 * takes over from that index and walks code points. It copies each run of safe chars into a work
 * buffer in one step and appends one %XX group per UTF-8 byte of every other code point.
 * encodeLoopBefore then appends the final safe run and builds the result, and malformed surrogates
 * raise IllegalArgumentException.
 */
package util.url;

import app.encode.CharBufferHolder;
import app.encode.UrlSafeTable;

/**
 * url safe ：安全字符保持不变，其它字符全部转换成 UTF-8 的%+（0-F）HexString（每 4bit 转换成 0-F），如果不足两位的则前面补 0
 */
public abstract class UrlEncoder {
    /**
     * Table of the characters that may be included in a URL without encoding.
     */
    public static final UrlSafeTable safeChars = new UrlSafeTable();

    /**
     * 对给定的url进行encode 保证url safe
     *
     * @param str 原始的url串
     * @return 返回encode之后的url串，str 为 null 时返回空串
     */
    public static String encode(String str) {
        if (str == null) {
            return "";
        }
        String string = str;
        // Tests single UTF-16 chars, and any char whose value is at or past the table's length
        // counts as unsafe. When every char is safe, including for an empty string, the same
        // instance is returned.
        for (int i = 0, len = string.length(); i < len; i++) {
            char c = string.charAt(i);
            if (c >= safeChars.safeChars.length || !safeChars.safeChars[c]) {
                string = convertString(string, i, safeChars);
                break;
            }
        }
        return string;
    }

    private static String convertString(String str, int index, UrlSafeTable safeTable) {
        final boolean[] safe = safeTable.safeChars;
        final int endIndex = str.length();
        // charBufferLen counts the chars written so far. Everything from sIndex up to cIndex is
        // safe input still waiting to be copied.
        char[] charBuffer = (char[]) CharBufferHolder.cachedEscaper.get();

        int charBufferLen = 0;
        // start of the chars that are not yet copied into charBuffer
        int sIndex = 0;
        int cIndex = index;
        while (cIndex < endIndex) {
            if (cIndex >= endIndex) {
                throw new IndexOutOfBoundsException("Index exceeds specified range");
            }
            int cNext = cIndex + 1;
            int codePoint = str.charAt(cIndex);
            // Surrogates are joined into one code point. A lone low surrogate, a high surrogate
            // followed by anything but a low one, or a high surrogate at the end of the input each
            // throw IllegalArgumentException.
            if (codePoint >= Character.MIN_SURROGATE && codePoint <= Character.MAX_SURROGATE) {
                if (codePoint > Character.MAX_HIGH_SURROGATE) {
                    throw new IllegalArgumentException("Unexpected low surrogate character '" + (char) codePoint
                            + "' with value " + codePoint + " at index " + cIndex);
                }
                if (cNext == endIndex) {
                    // a high surrogate at the end of input is marked by a negative value
                    codePoint = -codePoint;
                } else {
                    char low = str.charAt(cNext);
                    if (!Character.isLowSurrogate(low)) {
                        throw new IllegalArgumentException("Expected low surrogate but got char '" + low
                                + "' with value " + (int) low + " at index " + cNext);
                    }
                    codePoint = Character.toCodePoint((char) codePoint, low);
                }
            }
            if (codePoint < 0) {
                throw new IllegalArgumentException("Trailing high surrogate at end of input");
            }
            final char[] hexDigits = UrlSafeTable.HEX_DIGITS;
            char[] replacementCharArray;
            // The branches split at the UTF-8 boundaries 127, 2047 and 65535. After the lead byte,
            // each continuation byte has the form 10xxxxxx, so its high hex digit is 8 plus two
            // payload bits; hence the & 3 | 8 pattern.
            if (codePoint < safe.length && safe[codePoint]) {
                replacementCharArray = null;
            } else if (codePoint <= 127) {
                replacementCharArray = new char[3];
                replacementCharArray[0] = '%';
                replacementCharArray[2] = hexDigits[codePoint & 0x0F];
                replacementCharArray[1] = hexDigits[codePoint >>> 4];
            } else if (codePoint <= 2047) {
                // For U+00E9 (233): 233 >>> 10 = 0 gives lead digit C, (233 >>> 6) & 15 = 3, (233
                // >>> 4) & 3 | 8 = 10 gives A, and 233 & 15 = 9, producing %C3%A9.
                replacementCharArray = new char[6];
                replacementCharArray[0] = '%';
                replacementCharArray[3] = '%';
                replacementCharArray[5] = hexDigits[codePoint & 0x0F];
                replacementCharArray[4] = hexDigits[(codePoint >>> 4) & 3 | 8];
                replacementCharArray[2] = hexDigits[(codePoint >>> 6) & 0x0F];
                replacementCharArray[1] = hexDigits[12 | (codePoint >>> 10)];
            } else if (codePoint <= 65535) {
                // For U+4E2D the digits are 4, then 8|3 = B and 8, then 8|2 = A and D, producing
                // %E4%B8%AD.
                replacementCharArray = new char[9];
                replacementCharArray[0] = '%';
                replacementCharArray[1] = 'E';
                replacementCharArray[3] = '%';
                replacementCharArray[6] = '%';
                replacementCharArray[8] = hexDigits[(codePoint) & 0xF];
                replacementCharArray[7] = hexDigits[(codePoint >>> 4) & 3 | 8];
                replacementCharArray[5] = hexDigits[(codePoint >>> 6) & 0x0F];
                replacementCharArray[4] = hexDigits[(codePoint >>> 10) & 3 | 8];
                replacementCharArray[2] = hexDigits[(codePoint >>> 12)];
            } else if (codePoint <= 1114111) {
                replacementCharArray = new char[12];
                replacementCharArray[0] = '%';
                replacementCharArray[1] = 'F';
                replacementCharArray[3] = '%';
                replacementCharArray[6] = '%';
                replacementCharArray[9] = '%';
                replacementCharArray[11] = hexDigits[codePoint & 0x0F];
                replacementCharArray[10] = hexDigits[(codePoint >>> 4) & 3 | 8];
                replacementCharArray[8] = hexDigits[(codePoint >>> 6) & 0x0F];
                replacementCharArray[7] = hexDigits[(codePoint >>> 10) & 3 | 8];
                replacementCharArray[5] = hexDigits[(codePoint >>> 12) & 0x0F];
                replacementCharArray[4] = hexDigits[(codePoint >>> 16) & 3 | 8];
                replacementCharArray[2] = hexDigits[(codePoint >>> 18) & 7];
            } else {
                throw new IllegalArgumentException("Invalid unicode character value " + codePoint);
            }

            if (replacementCharArray != null) {
                int bvLen = charBufferLen + cIndex - sIndex;
                // The new buffer fits the pending safe run, this replacement, every input char not
                // yet read, and 32 more, so later escapes rarely need another copy. Chars already
                // written are carried over.
                if (charBuffer.length < bvLen + replacementCharArray.length) {
                    // Grow buffer, leaving 32 spare chars
                    char[] bigger = new char[bvLen + replacementCharArray.length + endIndex - cIndex + 32];
                    if (charBufferLen > 0) {
                        System.arraycopy(charBuffer, 0, bigger, 0, charBufferLen);
                    }
                    charBuffer = bigger;
                }
                if (cIndex - sIndex > 0) {
                    str.getChars(sIndex, cIndex, charBuffer, charBufferLen);
                    // After the copy, charBufferLen moves to bvLen, the old length plus the safe
                    // run just copied, so the escape lands right after that run.
                    charBufferLen = bvLen;
                }
                if (replacementCharArray.length > 0) {
                    System.arraycopy(replacementCharArray, 0, charBuffer, charBufferLen, replacementCharArray.length);
                    charBufferLen += replacementCharArray.length;
                }
            }
            // A supplementary code point used two chars, so sIndex skips both. The inner loop then
            // stops at the next unsafe char or at the end of the input.
            sIndex = cIndex + (Character.isSupplementaryCodePoint(codePoint) ? 2 : 1);
            // skip to the next char that needs encoding
            for (cIndex = sIndex; cIndex < endIndex; cIndex++) {
                char c = str.charAt(cIndex);
                if (c >= safe.length || !safe[c]) {
                    break;
                }
            }
        }
        // endIndex - sIndex is the length of the trailing safe run; it is zero when the input ends
        // with an escaped code point.
        return encodeLoopBefore(str, charBuffer, charBufferLen, endIndex - sIndex, sIndex);
    }

    /**
     * Worked example, if the table marks a and b safe and space unsafe: encode("a b") finds index
     * 1, and convertString copies a and appends %20 for a length of 4. This method then gets
     * remaining 1 at sIndex 2 and returns a%20b.
     */
    private static String encodeLoopBefore(String str, char[] charBuffer, int bvLenB, int remaining, int sIndex) {
        if (remaining > 0) {
            int bvLen = bvLenB + remaining;
            if (charBuffer.length < bvLen) {
                char[] bigger = new char[bvLen];
                if (bvLenB > 0) {
                    System.arraycopy(charBuffer, 0, bigger, 0, bvLenB);
                }
                str.getChars(sIndex, str.length(), bigger, bvLenB);
                return new String(bigger, 0, bvLen);
            }
            str.getChars(sIndex, str.length(), charBuffer, bvLenB);
            bvLenB = bvLen;
        }
        return new String(charBuffer, 0, bvLenB);
    }
}
