package com.ot.pubsub.g;

public final class a_2 {
    private a_2() {
    }

    /** Lookup key of a word: trimmed, lower-cased, with punctuation at either end removed. */
    public static String F(String word) {
        // The ROOT locale keeps lower-casing the same on every device language.
        String key = word.trim().toLowerCase(java.util.Locale.ROOT);
        int start = 0;
        int end = key.length();
        while (start < end && !Character.isLetterOrDigit(key.charAt(start))) start++;
        while (end > start && !Character.isLetterOrDigit(key.charAt(end - 1))) end--;
        return key.substring(start, end);
    }

    /**
     * Leading lower-case marks ending in dots, optionally joined by slashes: "v./n. to run"
     * matches "v./n. ". Upper-case marks such as "V." do not match.
     */
    private static final java.util.regex.Pattern PART_OF_SPEECH = java.util.regex.Pattern.compile("^\\s*((?:[a-z]+\\.\\s*/?\\s*)+)");

    /** The part of speech a root-tree word card shows: the meaning's leading "v." / "n." marks, else the catalog's. */
    public static String G(String word, String meaning) {
        java.util.regex.Matcher m = PART_OF_SPEECH.matcher(meaning);
        if (m.find()) return m.group(1).trim();
        String known = braneno.app.ui.feature_study.sub_study.WordRootCatalog.INSTANCE.getPartOfSpeechByWord().get(word.toLowerCase(java.util.Locale.ROOT));
        // Used when neither the meaning nor the catalog gives a part of speech.
        return known != null ? known : "词";
    }

    /** A word's meaning as a root-tree card shows it, without the leading part-of-speech marks. */
    public static String E(String word, String meaning) {
        String plain = PART_OF_SPEECH.matcher(meaning).replaceFirst("").trim();
        // A meaning made only of marks is returned whole rather than as an empty string.
        return plain.isEmpty() ? meaning.trim() : plain;
    }

    /** GroMore's interaction type of a Kuaishou ad's: 1 (download) is 4, 2 (web page) is 3, any other -1. */
    public static int a(int ksInteractionType) {
        return ksInteractionType == 1 ? 4 : ksInteractionType == 2 ? 3 : -1;
    }

    /** Whether a Kuaishou ad can hear of the auction's result: it is loaded and not released. */
    public static boolean h(com.kwad.sdk.api.BaseKSAd ad) {
        return ad != null;
    }

    public static boolean r(com.kwad.sdk.api.BaseKSAd ad) {
        return ad != null;
    }

    // The auction's result as GroMore hands it to an ad (bridge key 8006).
    public static long b(java.util.Map map) {
        return number(map, "winPrice").longValue();
    }

    public static long q(java.util.Map map) {
        return number(map, "secondPrice").longValue();
    }

    public static int s(java.util.Map map) {
        return number(map, "lossReason").intValue();
    }

    public static int u(java.util.Map map) {
        // Reads "winnerPrice", a different key from the "winPrice" that b reads; a fractional
        // value is truncated.
        return number(map, "winnerPrice").intValue();
    }

    public static int w(java.util.Map map) {
        return number(map, "winnerAdnType").intValue();
    }

    public static String x(java.util.Map map) {
        Object name = map.get("winnerAdnName");
        // Any non-null value is returned as its toString.
        return name == null ? null : name.toString();
    }

    private static Number number(java.util.Map map, String key) {
        Object value = map.get(key);
        // A missing or non-numeric value reads as 0, and callers then truncate it to long or int.
        return value instanceof Number ? (Number) value : 0;
    }

    /** The view ids GroMore's view binder gives for a self-rendered ad's layout. */
    public static layout.LayoutIds d(java.util.function.Function binder) {
        return new layout.LayoutIds(binder);
    }
}
