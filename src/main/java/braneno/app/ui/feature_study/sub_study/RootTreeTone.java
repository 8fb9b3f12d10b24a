/*
 * Six tone constants, Core followed by five color-named tones, with getEntries returning a list of
 * them built once.
 */
package braneno.app.ui.feature_study.sub_study;

public enum RootTreeTone {
    Core,
    Green,
    Orange,
    Red,
    Blue,
    Purple;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
