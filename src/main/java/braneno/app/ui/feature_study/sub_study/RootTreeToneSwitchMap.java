/*
 * Builds a table from RootTreeTone ordinal to switch case number, Core 1 through Purple 6, so a
 * switch can read mapping[tone.ordinal()]; Orange, for example, maps to 3.
 */
package braneno.app.ui.feature_study.sub_study;

// Ordinal lookup table for switches over RootTreeTone
public abstract class RootTreeToneSwitchMap {
    public static final int[] $SwitchMap$braneno$fu$app$ui$feature_study$sub_study$RootTreeTone;

    static {
        // Sized by the enum at runtime; any slot not assigned below stays 0, which matches none of
        // the case numbers 1 to 6.
        int[] mapping = new int[RootTreeTone.values().length];
        // Each assignment is guarded on its own, so a constant missing from the runtime enum
        // throws a NoSuchFieldError that skips only that entry.
        try {
            mapping[RootTreeTone.Core.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RootTreeTone.Green.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RootTreeTone.Orange.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RootTreeTone.Red.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RootTreeTone.Blue.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RootTreeTone.Purple.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$braneno$fu$app$ui$feature_study$sub_study$RootTreeTone = mapping;
    }
}
