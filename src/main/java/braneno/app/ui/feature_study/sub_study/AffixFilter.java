/*
 * Three filter options, each carrying a fixed display label string; getEntries returns a list of
 * all constants, built once from values() in declaration order.
 */
package braneno.app.ui.feature_study.sub_study;

public enum AffixFilter {

    All("\u5168\u90e8"),
    Prefix("\u524d\u7f00"),
    Suffix("\u540e\u7f00");

    private final String label;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    AffixFilter(String label) {
        this.label = label;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    public final String getLabel() {
        return label;
    }
}
