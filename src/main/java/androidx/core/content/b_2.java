package androidx.core.content;

import android.util.SparseArray;

/**
 * Outlined string building shared by the app's toString and log messages, and the GroMore
 * Bridge call setup.
 */
public final class b_2 {
    private b_2() {
    }

    public static StringBuilder w(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static void D(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    public static String r(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }

    public static String s(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d).toString();
    }

    public static String o(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String f(int value, String prefix, String middle, String suffix) {
        return prefix + value + middle + suffix;
    }

    public static void A(int first, int second, String firstLabel, String secondLabel, StringBuilder sb) {
        // firstLabel is written before first, unlike j_2.y, which writes first with no label
        // before it.
        sb.append(firstLabel).append(first).append(secondLabel).append(second);
    }

    public static String e(int value, String suffix) {
        return value + suffix;
    }

    /** One step of a protobuf hashCode: the running hash times the first multiplier, plus the field number, times the second. */
    public static int b(int hash, int multiplier, int fieldNumber, int fieldMultiplier) {
        // For example, hash 1, multiplier 53, field 2 and fieldMultiplier 37 give (53+2)*37 =
        // 2035. Int overflow wraps silently.
        return (hash * multiplier + fieldNumber) * fieldMultiplier;
    }

    /**
     * Puts the call code and the expected result class into a GroMore Bridge request.
     */
    public static void B(int code, SparseArray<Object> request, int codeKey, int classKey, Class<?> resultClass) {
        // Both entries overwrite whatever the request held at those keys; other keys are left
        // alone.
        request.put(codeKey, code);
        request.put(classKey, resultClass);
    }
}
