/*
 * Builds a second table from RootMiniGameType ordinals to case numbers: FRAGMENT_BUILD gives 1,
 * LISTENING 2, MATCHING 3, SPELLING 4, DEFENSE 5, WORD_TREE 6 and BIRD_RELEASE 7. The numbers
 * differ from MiniGameOrdinalMapping, so a case number from one table means something else in the
 * other. Unlisted constants keep 0, and each guarded assignment fails alone.
 */
package braneno.app.ui.feature_review;

public abstract class MiniGameTypeMapping {
    public static final int[] $SwitchMap$braneno$fu$app$ui$feature_review$RootMiniGameType;

    static {
        int[] iArr = new int[RootMiniGameType.values().length];
        try {
            iArr[RootMiniGameType.FRAGMENT_BUILD.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RootMiniGameType.LISTENING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[RootMiniGameType.MATCHING.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[RootMiniGameType.SPELLING.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[RootMiniGameType.DEFENSE.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[RootMiniGameType.WORD_TREE.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[RootMiniGameType.BIRD_RELEASE.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        $SwitchMap$braneno$fu$app$ui$feature_review$RootMiniGameType = iArr;
    }
}
