package constants;

public final class ConstantsHolder {
    public static String value = "";
}
