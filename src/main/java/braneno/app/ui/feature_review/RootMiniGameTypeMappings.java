/*
 * Builds a table once, at class load, from each RootMiniGameType ordinal to a case number from 1
 * to 7. Switch code can then branch on these fixed integers instead of on the ordinals directly.
 */
package braneno.app.ui.feature_review;

/**
 * Maps each {@link RootMiniGameType} ordinal to its case index in switch statements.
 */
public abstract class RootMiniGameTypeMappings {
    public static final int[] $SwitchMap$braneno$fu$app$ui$feature_review$RootMiniGameType;

    static {
        // Sized by the enum as loaded, so any constant not listed below keeps the default 0.
        int[] mapping = new int[RootMiniGameType.values().length];
        // Each store sits in its own try, so a constant missing at run time only leaves its slot
        // at 0 and the remaining stores still run.
        try {
            mapping[RootMiniGameType.LISTENING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RootMiniGameType.FRAGMENT_BUILD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RootMiniGameType.MATCHING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RootMiniGameType.SPELLING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RootMiniGameType.DEFENSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RootMiniGameType.WORD_TREE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RootMiniGameType.BIRD_RELEASE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$braneno$fu$app$ui$feature_review$RootMiniGameType = mapping;
    }
}
