/*
 * Builds a table from each RootMiniGameType ordinal to a small case number: WORD_TREE gives 1,
 * BIRD_RELEASE 2, FRAGMENT_BUILD 3, LISTENING 4, MATCHING 5, SPELLING 6 and DEFENSE 7. The array
 * is sized by values().length, so any constant not listed keeps 0. Each assignment has its own
 * try, so a missing constant only leaves its own slot at 0.
 */
package braneno.app.ui.feature_review;

public abstract class MiniGameOrdinalMapping {
    public static final int[] $SwitchMap$braneno$fu$app$ui$feature_review$RootMiniGameType;

    static {
        int[] iArr = new int[RootMiniGameType.values().length];
        try {
            iArr[RootMiniGameType.WORD_TREE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RootMiniGameType.BIRD_RELEASE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[RootMiniGameType.FRAGMENT_BUILD.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[RootMiniGameType.LISTENING.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[RootMiniGameType.MATCHING.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[RootMiniGameType.SPELLING.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[RootMiniGameType.DEFENSE.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        $SwitchMap$braneno$fu$app$ui$feature_review$RootMiniGameType = iArr;
    }
}
