package com.ot.pubsub.g;

public final class a_2 {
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

    private static final java.util.regex.Pattern PART_OF_SPEECH = java.util.regex.Pattern.compile("^\\s*((?:[a-z]+\\.\\s*/?\\s*)+)");

    /** The part of speech a root-tree word card shows: the meaning's leading "v." / "n." marks, else the catalog's. */
    public static String G(String word, String meaning) {
        java.util.regex.Matcher m = PART_OF_SPEECH.matcher(meaning);
        if (m.find()) return m.group(1).trim();
        String known = braneno.app.ui.feature_study.sub_study.WordRootCatalog.INSTANCE.getPartOfSpeechByWord().get(word.toLowerCase(java.util.Locale.ROOT));
        return known != null ? known : "词";
    }

    /** A word's meaning as a root-tree card shows it, without the leading part-of-speech marks. */
    public static String E(String word, String meaning) {
        String plain = PART_OF_SPEECH.matcher(meaning).replaceFirst("").trim();
        return plain.isEmpty() ? meaning.trim() : plain;
    }
}
